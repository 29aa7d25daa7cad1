// Stand-in for the host mod's client key handling (0.8.9.1: instance methods). Not part of the mod.
package com.atsuishio.superbwarfare.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ClickEventHandler {
    public void handleWeaponFirePress(Player player, ItemStack stack) {
        ClientEventHandler.INSTANCE.holdFire = true;
    }

    /** Ends the hold and fires the rest of a burst. */
    public void handleWeaponFireRelease() {
        ClientEventHandler.INSTANCE.holdFire = false;
        ClientEventHandler.INSTANCE.burstFireAmount = 3;
    }

    public void handleWeaponZoomPress(Player player, ItemStack stack) {
        ClientEventHandler.INSTANCE.zoom = true;
    }
}
