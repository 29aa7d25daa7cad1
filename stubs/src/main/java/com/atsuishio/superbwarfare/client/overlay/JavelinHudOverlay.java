// Stand-in for the host mod's Javelin HUD (0.8.9.1: the seek runs in a lambda of render): one box
// a target. Not part of the mod.
package com.atsuishio.superbwarfare.client.overlay;

import com.atsuishio.superbwarfare.tools.SeekTool;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class JavelinHudOverlay {
    public void render(GuiGraphics graphics) {
        for (Entity target : render$lambda$1(Minecraft.m_91087_().f_91074_)) graphics.m_280509_(0, 0, 8, 8, 0xFFFFFFFF);
    }

    private static List<Entity> render$lambda$1(Player player) {
        return new SeekTool.Builder(player).noVehicle().seek(512);
    }
}
