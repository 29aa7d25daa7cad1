package ru.lanridor.superbextras.mixin.client;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.config.ClientConfig;

/**
 * Profile-independent, like the drone HUD patch; the plugin's default branch applies it.
 */
@Pseudo
@Mixin(
        targets = {"com.atsuishio.superbwarfare.client.overlay.RedTriangleOverlay"},
        remap = false
)
public abstract class RedTriangleOverlayMixin {
   // Cancelling at HEAD skips every triangle of the frame.
   @Inject(
           method = {"render"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 0
   )
   private void superbExtras$hideRedTriangles(CallbackInfo ci) {
      // The option is read on every call, so toggling it needs no restart. With require = 0, a
      // missing render method leaves the overlay unpatched instead of stopping the load.
      if (ClientConfig.HIDE_RED_TRIANGLES.get()) {
         ci.cancel();
      }

   }
}
