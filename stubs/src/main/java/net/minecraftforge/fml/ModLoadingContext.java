// Stand-in for Forge's ModLoadingContext: which mod the loader is constructing. Not part of the mod.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return active;
    }

    void setActiveContainer(ModContainer container) {
        this.active = container;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        active.addConfig(new ModConfig(type, spec, active.getModId()));
    }
}
