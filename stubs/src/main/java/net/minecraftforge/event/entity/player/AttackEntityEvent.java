// Stand-in for Forge's AttackEntityEvent. Not part of the mod.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class AttackEntityEvent extends PlayerEvent {
    public AttackEntityEvent(Player player, Entity target) {
        // The target is dropped; Forge's event keeps it and returns it from getTarget.
        super(player);
    }
}
