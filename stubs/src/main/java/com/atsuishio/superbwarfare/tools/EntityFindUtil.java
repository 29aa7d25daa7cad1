// Stand-in for the host mod's entity lookup by UUID. Not part of the mod.
package com.atsuishio.superbwarfare.tools;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class EntityFindUtil {
    public static Entity findEntity(Level level, String uuid) {
        double all = Double.MAX_VALUE;
        return level.m_6249_(null, new AABB(-all, -all, -all, all, all, all), e -> e.m_20149_().equals(uuid))
                .stream().findFirst().orElse(null);
    }
}
