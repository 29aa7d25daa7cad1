/*
 * Filters both target searches in JavelinHudOverlay.render down to VehicleEntity instances while
 * vehicle-only locking is enabled. One redirect covers the list search and the other covers the
 * single nearest-target search. Each passes its arguments unchanged to SeekCompat and then filters
 * the result. Both use require = 0, so a render method without one of these calls still loads. The
 * plugin enables this mixin for V085, V086 and V087.
 */
package ru.lanridor.superbextras.mixin.client;

import com.atsuishio.superbwarfare.client.overlay.JavelinHudOverlay;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ru.lanridor.superbextras.compat.SeekCompat;
import ru.lanridor.superbextras.config.ClientConfig;

@Mixin({JavelinHudOverlay.class})
public abstract class JavelinHudOverlayMixin {
   @Redirect(
           method = {"render"},
           at = @At(
                   value = "INVOKE",
                   target = "Lcom/atsuishio/superbwarfare/tools/SeekTool;seekLivingEntities(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/Level;DD)Ljava/util/List;"
           ),
           remap = false,
           require = 0
   )
   private List<Entity> superbExtras$restrictJavelinTargets(Entity source, Level level, double range, double angle) {
      List<Entity> targets = SeekCompat.seekLivingEntities(source, level, range, angle);
      // With the flag on, a list holding one living mob and one VehicleEntity becomes a list
      // holding just the VehicleEntity, and an empty list stays empty. Stream.toList produces an
      // unmodifiable list. With the flag off, the list from SeekCompat is returned as is.
      return ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get() ? targets.stream().filter(entity -> entity instanceof VehicleEntity).toList() : targets;
   }

   @Redirect(
           method = {"render"},
           at = @At(
                   value = "INVOKE",
                   target = "Lcom/atsuishio/superbwarfare/tools/SeekTool;seekLivingEntity(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/Level;DD)Lnet/minecraft/world/entity/Entity;"
           ),
           remap = false,
           require = 0
   )
   private Entity superbExtras$restrictJavelinNearestTarget(Entity source, Level level, double range, double angle) {
      Entity target = SeekCompat.seekLivingEntity(source, level, range, angle);
      // A null seek result stays null. A non-vehicle result is turned into null so the overlay
      // acts as if nothing were found.
      if (ClientConfig.VEHICLE_ONLY_LOCK_TARGETS.get() && !(target instanceof VehicleEntity)) {
         return null;
      } else {
         return target;
      }
   }
}
