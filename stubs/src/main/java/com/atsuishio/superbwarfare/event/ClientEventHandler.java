// Stand-in for the host mod's client firing state (0.8.9.1: an INSTANCE with instance methods).
// Each method does one small piece of its work on these fields. Not part of the mod.
package com.atsuishio.superbwarfare.event;

import com.atsuishio.superbwarfare.tools.SeekTool;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

public class ClientEventHandler {
    public static final ClientEventHandler INSTANCE = new ClientEventHandler();

    public boolean holdFire;
    public boolean zoom;
    public int burstFireAmount;
    public int holdingFireKeyTicks;
    public double fireRecoilTime;
    public Entity seekingEntity;
    public boolean seekSoundPlaying;

    /** Counts how long the fire key is held, each render tick. */
    public void handleWeaponFire(TickEvent.RenderTickEvent event) {
        if (Minecraft.m_91087_().f_91074_ != null) holdingFireKeyTicks++;
    }

    public void shootClient(Player player) {
        burstFireAmount++;
    }

    /** Starts the shot animation. */
    public void handleClientShoot() {
        fireRecoilTime = 10;
    }

    public void lockWeaponSeeking(Player player) {
        List<Entity> targets = new SeekTool.Builder(player).noVehicle().seek(64);
        seekingEntity = targets.isEmpty() ? null : targets.get(0);
        seekSoundPlaying = seekingEntity != null;
    }

    public void stopWeaponSeekSound(Player player) {
        seekSoundPlaying = false;
    }
}
