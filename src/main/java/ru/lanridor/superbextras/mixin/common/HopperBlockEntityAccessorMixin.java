/*
 * Generates a getter and setter for a hopper block entity's private cooldown counter, so other
 * code can read or reset the hopper's wait between transfers.
 */
package ru.lanridor.superbextras.mixin.common;

import net.minecraft.world.level.block.entity.HopperBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(HopperBlockEntity.class)
public interface HopperBlockEntityAccessorMixin {

    @Accessor("cooldownTime")
    int superbExtras$getCooldownTime();

    @Accessor("cooldownTime")
    void superbExtras$setCooldownTime(int cooldownTime);
}
