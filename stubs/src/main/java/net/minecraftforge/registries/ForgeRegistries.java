// Stand-in for Forge's registries: items and attributes. Not part of the mod.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(new ResourceLocation("item"), new ResourceLocation("air"));
    public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>(new ResourceLocation("attribute"), null);
}
