/*
 * Renders the helmet-press armor item through GeckoLib's armor renderer using its own model,
 * presetting only the head bone and building the render type from the item's own texture.
 */
package ru.lanridor.superbextras.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import ru.lanridor.superbextras.client.model.UnHelmetPressModel;
import ru.lanridor.superbextras.item.UnHelmetPress;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UnHelmetPressArmorRenderer extends GeoArmorRenderer<UnHelmetPress> {

    public UnHelmetPressArmorRenderer() {
        super(new UnHelmetPressModel());
        this.head = new GeoBone(null, "", false, 0.0, false, false);
    }

    @Override
    public RenderType getRenderType(UnHelmetPress animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // As in the chest renderer, the passed texture and other arguments go unused; the render
        // type comes from getTextureLocation(animatable).
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
