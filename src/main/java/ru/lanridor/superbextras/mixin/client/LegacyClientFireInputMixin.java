/*
 * Skips ClickHandler's fire-press, fire-release and zoom-press handlers whenever
 * ClientParachuteState reports a block. Each hook runs at HEAD and cancels the whole original
 * method. The press handlers pass their Player argument along. The release handler receives no
 * player, so it uses the local-player variant. require = 1 makes a missing target method a load
 * error. The plugin applies this only for V086, V087 and V088.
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
        targets = {"com.atsuishio.superbwarfare.client.ClickHandler"},
        remap = false
)
public abstract class LegacyClientFireInputMixin {
   @Inject(
           method = {"handleWeaponFirePress"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private static void superbExtras$blockFirePress(Player player, ItemStack stack, CallbackInfo ci) {
      // A true result cancels before any of the original handler runs, so nothing in it takes
      // effect for this press.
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
   private static void superbExtras$blockFireRelease(CallbackInfo ci) {
      // With no player parameter available, the check falls back to the local player.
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
   private static void superbExtras$blockZoomPress(Player player, ItemStack stack, CallbackInfo ci) {
      // Zoom uses the same per-player check as fire press, so both are blocked under the same
      // condition.
      if (ClientParachuteState.blockAndReset(player)) {
         ci.cancel();
      }

   }
}
