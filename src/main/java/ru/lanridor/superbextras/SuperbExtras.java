/*
 * Mod entry point. The loader constructs this class once. Its constructor hooks the item and
 * creative-tab registries onto the mod event bus, then registers one common and one client config
 * spec; the tests later find their files as superb_extras-common.toml and
 * superb_extras-client.toml under the game folder.
 */
package ru.lanridor.superbextras;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

import ru.lanridor.superbextras.config.ClientConfig;
import ru.lanridor.superbextras.config.CommonConfig;
import ru.lanridor.superbextras.registry.ModCreativeTabs;
import ru.lanridor.superbextras.registry.ModItems;

@Mod("superb_extras")
public final class SuperbExtras {

    /**
     * A single static logger, created when the class loads.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    public SuperbExtras() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
        // The config files are written to disk when the loader loads configs, not here;
        // ModStartTest checks that both files exist after start.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
    }
}
