/*
 * Redirects the noVehicle() builder call inside JavelinHudOverlay.render to
 * SeekCompat.configureVehicleOnlyBuilder, passing the current vehicle-only flag. The Javelin HUD's
 * target search thus follows the same setting as weapon lock seeking. The plugin enables this for
 * V088 and V089, and require = 1 fails loading if the call is missing.
 */
package ru.lanridor.superbextras.mixin.client;

import com.atsuishio.superbwarfare.client.overlay.JavelinHudOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

import ru.lanridor.superbextras.compat.SeekCompat;
import ru.lanridor.superbextras.config.ClientConfig;

@Mixin(
        value = {JavelinHudOverlay.class},
        remap = false
)
public abstract class ModernJavelinHudOverlayMixin {
   @Redirect(
           method = {"render"},
           at = @At(
                   value = "INVOKE",
                   target = "Lcom/atsuishio/superbwarfare/tools/SeekTool$Builder;noVehicle()Lcom/atsuishio/superbwarfare/tools/SeekTool$Builder;"
           ),
           remap = false,
           require = 1
   )
   @Coerce
   private Object superbExtras$configureVehicleTargets(@Coerce Object builder) {
      // The flag is read on each render, so the search follows config changes immediately.
      return SeekCompat.configureVehicleOnlyBuilder(builder, ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get());
   }
}
