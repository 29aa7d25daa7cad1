/*
 * Exposes an explosion's private radius through a generated getter so other code can read it.
 */
package ru.lanridor.superbextras.mixin.common;

import net.minecraft.world.level.Explosion;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Explosion.class)
public interface ExplosionAccessorMixin {

    @Accessor("radius")
    float superbExtras$getRadius();
}
