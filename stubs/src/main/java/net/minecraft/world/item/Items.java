// Stand-in for Minecraft's items: air and the vanilla items the mod asks for by id. Not part of the mod.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class Items {
    public static final Item f_41852_ = register("air");

    static {
        register("dispenser");
    }

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation(name), item);
        return item;
    }
}
