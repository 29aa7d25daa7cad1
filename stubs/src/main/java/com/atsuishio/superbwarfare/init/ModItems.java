// Stand-in for the host mod's items: the RPG, its rockets, the mortar shell and the TOW parts. Not part of the mod.
package com.atsuishio.superbwarfare.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "superbwarfare");

    public static final RegistryObject<Item> RPG = register("rpg");
    public static final RegistryObject<Item> RPG_ROCKET_STANDARD = register("rpg_rocket_standard");
    public static final RegistryObject<Item> RPG_ROCKET_TBG = register("rpg_rocket_tbg");
    public static final RegistryObject<Item> WIRE_GUIDE_MISSILE = register("wire_guide_missile");
    public static final RegistryObject<Item> MORTAR_SHELL = register("mortar_shell");
    public static final RegistryObject<Item> MORTAR_BARREL = register("mortar_barrel");
    public static final RegistryObject<Item> ARTILLERY_INDICATOR = register("artillery_indicator");
    public static final RegistryObject<Item> MORTAR_BIPOD = register("mortar_bipod");

    private static RegistryObject<Item> register(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}
