/*
 * Cancels the older reload message's press action at its start while ParachuteCompat reports that
 * the player should be blocked, so no reload begins.
 */
package ru.lanridor.superbextras.mixin.common;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.compat.ParachuteCompat;

@Pseudo
@Mixin(targets = "com.atsuishio.superbwarfare.network.message.send.ReloadMessage", remap = false)
abstract class LegacyReloadMixin {

    @Inject(
            method = "pressAction",
            at = @At("HEAD"),
            cancellable = true,
            require = 1,
            remap = false
    )
    private static void superbExtras$blockWhileParachuting(Player player, CallbackInfo callback) {
        // Otherwise the original press action runs unchanged.
        if (ParachuteCompat.shouldBlock(player)) {
            callback.cancel();
        }
    }
}
