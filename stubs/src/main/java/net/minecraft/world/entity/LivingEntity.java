// Stand-in for Minecraft's LivingEntity: the swing fields the mod resets. Not part of the mod.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public boolean f_20911_;
    public int f_20913_;

    public LivingEntity(Level level) {
        super(level);
    }
}
