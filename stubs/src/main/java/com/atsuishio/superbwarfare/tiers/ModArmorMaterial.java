// Stand-in for the host mod's armor materials. Not part of the mod.
package com.atsuishio.superbwarfare.tiers;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public enum ModArmorMaterial implements ArmorMaterial {
    CEMENTED_CARBIDE;

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return type == ArmorItem.Type.HELMET ? 550 : 800;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return type == ArmorItem.Type.HELMET ? 3 : 8;
    }
}
