// Stand-in for the host mod's red RPG target triangle. Not part of the mod.
package com.atsuishio.superbwarfare.client.overlay;

import net.minecraft.client.gui.GuiGraphics;

public class RedTriangleOverlay {
    public void render(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, 4, 4, 0xFFFF0000);
    }
}
