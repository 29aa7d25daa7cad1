package ru.lanridor.superbextras.mixin.client;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import ru.lanridor.superbextras.compat.SeekCompat;
import ru.lanridor.superbextras.config.ClientConfig;

/**
 * Profile-independent: the plugin's default branch applies it on every version that has the
 * drone HUD.
 */
@Pseudo
@Mixin(
        targets = {"com.atsuishio.superbwarfare.client.overlay.DroneHudOverlay"},
        remap = false
)
public abstract class DroneHudOverlayMixin {
   // An empty list leaves the HUD nothing to draw a box around.
   @Redirect(
           method = {"render"},
           at = @At(
                   value = "INVOKE",
                   target = "Lcom/atsuishio/superbwarfare/tools/SeekTool;seekLivingEntities(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/level/Level;DD)Ljava/util/List;"
           ),
           remap = false,
           require = 0
   )
   private List<Entity> superbExtras$hideEntityMarkers(Entity source, Level level, double range, double angle) {
      // @Pseudo and require = 0 let the patch apply nothing, without failing, when the overlay
      // class or this SeekTool call is absent. The option is read on every render call, so
      // changing it takes effect on the next frame.
      return ClientConfig.HIDE_DRONE_ENTITY_MARKERS.get() ? List.of() : SeekCompat.seekLivingEntities(source, level, range, angle);
   }
}
