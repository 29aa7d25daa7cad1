/*
 * Cancels the weapon fire-press, fire-release and zoom-press handlers of ClickEventHandler at HEAD
 * whenever ClientParachuteState reports a block. The press hooks check their Player argument, and
 * the release hook checks the local player. Unlike the Legacy counterpart, these handlers are
 * instance methods, matching non-static targets. require = 1 makes a missing method a load error.
 * The plugin enables this for V089 and V0891.
 */
package ru.lanridor.superbextras.mixin.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.compat.ClientParachuteState;

@Pseudo
@Mixin(
        targets = {"com.atsuishio.superbwarfare.event.ClickEventHandler"},
        remap = false
)
public abstract class ModernClientFireInputMixin {
   @Inject(
           method = {"handleWeaponFirePress"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private void superbExtras$blockFirePress(Player player, ItemStack stack, CallbackInfo ci) {
      // A true result skips the original handler completely, so no part of this press is
      // processed.
      if (ClientParachuteState.blockAndReset(player)) {
         ci.cancel();
      }

   }

   @Inject(
           method = {"handleWeaponFireRelease"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private void superbExtras$blockFireRelease(CallbackInfo ci) {
      // The release handler carries no player, so the local-player variant decides.
      if (ClientParachuteState.blockAndResetLocalPlayer()) {
         ci.cancel();
      }

   }

   @Inject(
           method = {"handleWeaponZoomPress"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private void superbExtras$blockZoomPress(Player player, ItemStack stack, CallbackInfo ci) {
      // Zoom is blocked by the same per-player condition as firing.
      if (ClientParachuteState.blockAndReset(player)) {
         ci.cancel();
      }

   }
}
