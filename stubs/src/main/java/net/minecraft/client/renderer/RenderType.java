// Stand-in for Minecraft's RenderType: names the texture it draws with; the renderer is not rebuilt. Not part of the mod.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(ResourceLocation texture) {
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType(texture);
    }
}
