// Stand-in for Minecraft's GuiGraphics: counts the rectangles drawn instead of drawing them. Not part of the mod.
package net.minecraft.client.gui;

public class GuiGraphics {
    public int filled;

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        filled++;
    }
}
