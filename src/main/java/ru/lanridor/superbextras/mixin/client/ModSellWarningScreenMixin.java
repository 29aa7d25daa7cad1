/*
 * Suppresses ModSellWarningScreen.onGuiOpen by cancelling it at HEAD while
 * DISABLE_MOD_SELL_WARNING is true. The plugin does not list this mixin, so it applies under every
 * profile. require = 0 tolerates its absence.
 */
package ru.lanridor.superbextras.mixin.client;

import com.atsuishio.superbwarfare.client.screens.modsell.ModSellWarningScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.config.ClientConfig;

@Mixin({ModSellWarningScreen.class})
public abstract class ModSellWarningScreenMixin {
   @Inject(
           method = {"onGuiOpen"},
           at = {@At("HEAD")},
           cancellable = true,
           remap = false,
           require = 0
   )
   private static void superbExtras$disableModSellWarning(CallbackInfo ci) {
      // The flag is read each time the screen would open, so a config change takes effect on the
      // next call.
      if (ClientConfig.DISABLE_MOD_SELL_WARNING.get()) {
         ci.cancel();
      }

   }
}
