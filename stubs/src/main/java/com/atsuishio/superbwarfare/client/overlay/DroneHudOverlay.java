// Stand-in for the host mod's drone HUD: a white box for each entity it seeks. Not part of the mod.
package com.atsuishio.superbwarfare.client.overlay;

import com.atsuishio.superbwarfare.tools.SeekTool;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DroneHudOverlay {
    public void render(GuiGraphics graphics) {
        Player player = Minecraft.m_91087_().f_91074_;
        for (Entity target : SeekTool.seekLivingEntities(player, player.m_9236_(), 512, 90)) graphics.m_280509_(0, 0, 8, 8, 0xFFFFFFFF);
    }
}
