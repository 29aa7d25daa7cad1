/*
 * Cancels ClientEventHandler's render-tick weapon fire, shootClient and handleClientShoot at HEAD
 * whenever ClientParachuteState reports a block. It mirrors the Legacy version but uses instance
 * handlers, matching non-static targets. Hooks without a Player parameter check the local player.
 * require = 1 makes each missing target a load error. The plugin enables this for V089 and V0891
 * only.
 */
package ru.lanridor.superbextras.mixin.client;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.compat.ClientParachuteState;

@Pseudo
@Mixin(
        targets = {"com.atsuishio.superbwarfare.event.ClientEventHandler"},
        remap = false
)
public abstract class ModernClientFireStateMixin {
   // The explicit descriptor restricts the hook to the RenderTickEvent overload of
   // handleWeaponFire.
   @Inject(
           method = {"handleWeaponFire(Lnet/minecraftforge/event/TickEvent$RenderTickEvent;)V"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private void superbExtras$blockRenderFire(TickEvent.RenderTickEvent event, CallbackInfo ci) {
      if (ClientParachuteState.blockAndResetLocalPlayer()) {
         ci.cancel();
      }

   }

   @Inject(
           method = {"shootClient"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private void superbExtras$blockClientShot(Player player, CallbackInfo ci) {
      // The check uses the player passed into shootClient.
      if (ClientParachuteState.blockAndReset(player)) {
         ci.cancel();
      }

   }

   @Inject(
           method = {"handleClientShoot"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private void superbExtras$blockClientShotAnimation(CallbackInfo ci) {
      // Shares the local-player check with the render-tick hook, so both paths are cancelled
      // together.
      if (ClientParachuteState.blockAndResetLocalPlayer()) {
         ci.cancel();
      }

   }
}
