// Stand-in for the host mod's claymore: removed once it has lived 12000 ticks. Not part of the mod.
package com.atsuishio.superbwarfare.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClaymoreEntity extends Entity {
    public ClaymoreEntity(Level level) {
        super(level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= 12000) m_146870_();
    }
}
