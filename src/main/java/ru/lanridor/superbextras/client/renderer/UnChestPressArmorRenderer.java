/*
 * Renders the chest-press armor item through GeckoLib's armor renderer using its own model. The
 * constructor presets the body and both arm bones. The render type is built from the animatable's
 * own texture.
 */
package ru.lanridor.superbextras.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import ru.lanridor.superbextras.client.model.UnChestPressModel;
import ru.lanridor.superbextras.item.UnChestPress;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class UnChestPressArmorRenderer extends GeoArmorRenderer<UnChestPress> {

    public UnChestPressArmorRenderer() {
        super(new UnChestPressModel());
        // Each preset bone has a null parent and a fixed name. Only the body and arms are set
        // here; the other armor bones keep whatever the superclass holds.
        this.body = new GeoBone(null, "armorBody", false, 0.0, false, false);
        this.rightArm = new GeoBone(null, "armorRightArm", false, 0.0, false, false);
        this.leftArm = new GeoBone(null, "armorLeftArm", false, 0.0, false, false);
    }

    @Override
    public RenderType getRenderType(UnChestPress animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // The texture, buffer and partial-tick arguments are ignored; the render type is always
        // derived from getTextureLocation for the given item.
        return RenderType.m_110473_(this.getTextureLocation(animatable));
    }
}
