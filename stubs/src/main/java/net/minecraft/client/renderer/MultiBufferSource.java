// Stand-in for Minecraft's buffer source; the renderer is not rebuilt. Not part of the mod.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
