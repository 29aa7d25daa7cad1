/*
 * Redirects the noVehicle() builder call to SeekCompat.configureVehicleOnlyBuilder with the
 * vehicle-only flag. Here the call sits in the static render$lambda$1 method rather than in render
 * itself, and the plugin enables this only for V0891. The handler is static to match that method,
 * and require = 1 makes a missing call a load error.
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
public abstract class ModernJavelinHudOverlayV0891Mixin {
   @Redirect(
      method = {"render$lambda$1"},
      at = @At(
         value = "INVOKE",
         target = "Lcom/atsuishio/superbwarfare/tools/SeekTool$Builder;noVehicle()Lcom/atsuishio/superbwarfare/tools/SeekTool$Builder;"
      ),
      remap = false,
      require = 1
   )
   @Coerce
   private static Object superbExtras$configureVehicleTargets(@Coerce Object builder) {
      // Whatever SeekCompat returns replaces the builder that the lambda would otherwise have
      // continued with.
      return SeekCompat.configureVehicleOnlyBuilder(builder, ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get());
   }
}
