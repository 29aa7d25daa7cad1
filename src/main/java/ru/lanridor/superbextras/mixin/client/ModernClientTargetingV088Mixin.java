/*
 * Replaces the noVehicle() call on SeekTool.Builder inside ClientEventHandler.lockWeaponSeeking
 * with SeekCompat.configureVehicleOnlyBuilder. The builder it returns is what lockWeaponSeeking
 * keeps using. @Coerce lets the builder travel as Object. The handler is static to match the
 * static target method. The plugin enables this for V088, and require = 1 fails loading if the
 * call is not found.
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
public abstract class ModernClientTargetingV088Mixin {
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
   private static Object superbExtras$configureVehicleTargets(@Coerce Object builder) {
      // The config flag is read on every call, so toggling vehicle-only locking affects the next
      // seek.
      return SeekCompat.configureVehicleOnlyBuilder(builder, ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get());
   }
}
