// Stand-in for the host mod's mortar shell: shot along a direction with a random spread. Not part of the mod.
package com.atsuishio.superbwarfare.entity.projectile;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MortarShellEntity extends Entity {
    public MortarShellEntity(Level level) {
        super(level);
    }

    /** As Minecraft's projectiles shoot: the unit direction, shaken by the spread, times the velocity. */
    public void m_6686_(double x, double y, double z, float velocity, float spread) {
        double length = Math.sqrt(x * x + y * y + z * z);
        // Zero direction yields NaN here; Minecraft's normalize yields zero.
        RandomSource random = m_9236_().f_46441_;
        m_20256_(new Vec3((x / length + random.m_216328_(0, 0.0172275 * spread)) * velocity,
                (y / length + random.m_216328_(0, 0.0172275 * spread)) * velocity,
                (z / length + random.m_216328_(0, 0.0172275 * spread)) * velocity));
    }
}
