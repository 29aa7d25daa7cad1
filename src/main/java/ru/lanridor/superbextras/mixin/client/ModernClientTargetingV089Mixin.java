/*
 * Redirects the noVehicle() call on SeekTool.Builder in ClientEventHandler.lockWeaponSeeking to
 * SeekCompat.configureVehicleOnlyBuilder, with the current vehicle-only flag. It is identical to
 * the V088 mixin except that the handler is an instance method, matching a non-static target. The
 * plugin enables it for V089 and V0891, and require = 1 makes a missing call a load error.
 */
package ru.lanridor.superbextras.mixin.client;

import com.atsuishio.superbwarfare.event.ClientEventHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Redirect;

import ru.lanridor.superbextras.compat.SeekCompat;
import ru.lanridor.superbextras.config.ClientConfig;

@Mixin(
        value = {ClientEventHandler.class},
        remap = false
)
public abstract class ModernClientTargetingV089Mixin {
   @Redirect(
           method = {"lockWeaponSeeking"},
           at = @At(
                   value = "INVOKE",
                   target = "Lcom/atsuishio/superbwarfare/tools/SeekTool$Builder;noVehicle()Lcom/atsuishio/superbwarfare/tools/SeekTool$Builder;"
           ),
           remap = false,
           require = 1
   )
   @Coerce
   private Object superbExtras$configureVehicleTargets(@Coerce Object builder) {
      // The returned object replaces noVehicle()'s result, and the builder chain continues from
      // it.
      return SeekCompat.configureVehicleOnlyBuilder(builder, ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get());
   }
}
