/*
 * At the END phase of each player tick, and only when the level's f_46443_ flag is false and
 * AUTO_SWITCH_LAUNCHER_AMMO is on, hands the player to LauncherAmmoCompat.switchRpgAmmoIfNeeded.
 * HIGH priority runs it ahead of normal-priority listeners.
 */
package ru.lanridor.superbextras.event;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.lanridor.superbextras.compat.LauncherAmmoCompat;
import ru.lanridor.superbextras.config.CommonConfig;

@Mod.EventBusSubscriber(modid = "superb_extras", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LauncherAmmoHandler {

    private LauncherAmmoHandler() {
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        if (!CommonConfig.AUTO_SWITCH_LAUNCHER_AMMO.get()) {
            return;
        }
        LauncherAmmoCompat.switchRpgAmmoIfNeeded(event.player);
    }
}
