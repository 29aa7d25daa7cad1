/*
 * Each tick, when enabled in config, writes the UUID of the vehicle's current driver into its
 * LAST_DRIVER_UUID synced data, so the value stays set after the occupants leave.
 */
package ru.lanridor.superbextras.mixin.common;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.lanridor.superbextras.config.CommonConfig;

@Mixin(VehicleEntity.class)
abstract class VehicleEntityMixin {

    @Inject(method = "baseTick", at = @At("TAIL"), require = 1)
    private void superbExtras$repairLastDriverUuid(CallbackInfo callbackInfo) {
        // With the option off, LAST_DRIVER_UUID is left to the vehicle's own handling.
        if (!CommonConfig.PRESERVE_LAST_DRIVER.get()) {
            return;
        }

        VehicleEntity entity = (VehicleEntity) (Object) this;
        // Vehicles without seats, or with no entries in the m_20197_ list, skip the write, so the
        // last stored UUID stays as it was.
        if (entity.getMaxPassengers() <= 0 || entity.m_20197_().isEmpty()) {
            return;
        }

        // Fall back to the first passenger when there is no controlling one
        Entity driver = entity.m_146895_();
        if (driver == null) {
            driver = entity.m_20197_().get(0);
        }

        // This still guards against a null first entry in that list.
        if (driver != null) {
            entity.m_20088_().m_135381_(VehicleEntity.LAST_DRIVER_UUID, driver.m_20149_());
        }
    }
}
