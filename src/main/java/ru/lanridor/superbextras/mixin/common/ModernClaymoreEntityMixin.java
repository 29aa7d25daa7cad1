/*
 * Applies the configured claymore lifetime to the claymore entity under the projectile package,
 * replacing its 12000-tick constant in the tick logic.
 */
package ru.lanridor.superbextras.mixin.common;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import ru.lanridor.superbextras.config.CommonConfig;

@Pseudo
@Mixin(targets = "com.atsuishio.superbwarfare.entity.projectile.ClaymoreEntity", remap = false)
abstract class ModernClaymoreEntityMixin {

    @ModifyConstant(
            method = {"m_8119_", "tick"},
            constant = @Constant(intValue = 12_000),
            require = 1,
            remap = false
    )
    private int superbExtras$configureLifetime(int original) {
        // Any nonzero value is returned exactly as configured.
        int configured = CommonConfig.CLAYMORE_DESPAWN_TICKS.get();
        // 0 means the claymore never despawns
        return configured == 0 ? Integer.MAX_VALUE : configured;
    }
}
