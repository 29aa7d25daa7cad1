// Stand-in for Minecraft's ArmorMaterial. Not part of the mod.
package net.minecraft.world.item;

public interface ArmorMaterial {
    int m_266425_(ArmorItem.Type type);

    int m_7366_(ArmorItem.Type type);
}
