// Stand-in for the host mod's parachute: tracks which entities have theirs open. Not part of the mod.
package com.atsuishio.superbwarfare.item.curio;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;

public class ParachuteItem {
    private static final Set<LivingEntity> OPEN = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean isParachuteOpen(LivingEntity entity) {
        return OPEN.contains(entity);
    }

    public static void setParachuteOpen(LivingEntity entity, boolean open) {
        if (open) OPEN.add(entity);
        else OPEN.remove(entity);
    }
}
