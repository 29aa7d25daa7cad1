/*
 * Cancels three static ClientEventHandler methods at HEAD whenever ClientParachuteState reports a
 * block. These are the render-tick weapon fire handler, shootClient and handleClientShoot. Methods
 * without a Player argument use the local-player check, while shootClient passes its player along.
 * require = 1 makes each missing target a load error. The plugin enables this only for V086, V087
 * and V088.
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
public abstract class LegacyClientFireStateMixin {
   // The full descriptor picks the handleWeaponFire overload that takes a RenderTickEvent, so any
   // other overload is left untouched.
   @Inject(
           method = {"handleWeaponFire(Lnet/minecraftforge/event/TickEvent$RenderTickEvent;)V"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 1
   )
   private static void superbExtras$blockRenderFire(TickEvent.RenderTickEvent event, CallbackInfo ci) {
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
   private static void superbExtras$blockClientShot(Player player, CallbackInfo ci) {
      // The player passed to shootClient is the one checked, rather than the local player.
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
   private static void superbExtras$blockClientShotAnimation(CallbackInfo ci) {
      // Uses the same local-player check as the render-tick hook, so once a block applies, the
      // shot animation path is cancelled as well.
      if (ClientParachuteState.blockAndResetLocalPlayer()) {
         ci.cancel();
      }

   }
}
