/*
 * Replaces the built-in lifetime of 12000 ticks in the older claymore entity's tick logic with a
 * tick count read from the config.
 */
package ru.lanridor.superbextras.mixin.common;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

import ru.lanridor.superbextras.config.CommonConfig;

@Pseudo
@Mixin(targets = "com.atsuishio.superbwarfare.entity.ClaymoreEntity", remap = false)
abstract class LegacyClaymoreEntityMixin {

    /**
     * Both listed method names are tried, and require = 1 makes loading fail if no 12000 constant
     * gets replaced.
     */
    @ModifyConstant(
            method = {"m_8119_", "tick"},
            constant = @Constant(intValue = 12_000),
            require = 1,
            remap = false
    )
    private int superbExtras$configureLifetime(int original) {
        // Example: a configured 6000 halves the default lifetime.
        int configured = CommonConfig.CLAYMORE_DESPAWN_TICKS.get();
        // 0 means the claymore never despawns
        return configured == 0 ? Integer.MAX_VALUE : configured;
    }
}
