/*
 * Intercepts IglaHudOverlay.render's lookup of a tracked entity by UUID string, so that with
 * vehicle-only locking enabled the HUD gets no target unless it is a VehicleEntity. @Pseudo lets
 * the mixin name a target class by string. require = 0 means a missing call site does not fail
 * loading. The plugin enables it only for the V087 profile.
 */
package ru.lanridor.superbextras.mixin.client;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ru.lanridor.superbextras.compat.SeekCompat;
import ru.lanridor.superbextras.config.ClientConfig;

@Pseudo
@Mixin(
        targets = {"com.atsuishio.superbwarfare.client.overlay.IglaHudOverlay"},
        remap = false
)
public abstract class IglaHudOverlayMixin {
   @Redirect(
           method = {"render"},
           at = @At(
                   value = "INVOKE",
                   target = "Lcom/atsuishio/superbwarfare/tools/EntityFindUtil;findEntity(Lnet/minecraft/world/level/Level;Ljava/lang/String;)Lnet/minecraft/world/entity/Entity;"
           ),
           remap = false,
           require = 0
   )
   private Entity superbExtras$restrictIglaTarget(Level level, String uuid) {
      // The original lookup goes through SeekCompat with the same level and UUID string.
      Entity target = SeekCompat.findEntity(level, uuid);
      // A null lookup result fails instanceof and is returned as null either way. A found
      // non-vehicle entity becomes null only while the config flag is true, and the flag is read
      // on every render.
      if (ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get() && !(target instanceof VehicleEntity)) {
         return null;
      } else {
         return target;
      }
   }
}
