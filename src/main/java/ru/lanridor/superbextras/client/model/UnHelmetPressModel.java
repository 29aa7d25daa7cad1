/*
 * GeckoLib model for the UnHelmetPress armour. Each getter ignores the animatable passed in and
 * returns a fixed superb_extras path for the geometry, texture or animation; ModStartTest checks
 * that these resources exist under /assets on the classpath.
 */
package ru.lanridor.superbextras.client.model;

import net.minecraft.resources.ResourceLocation;

import ru.lanridor.superbextras.item.UnHelmetPress;

import software.bernie.geckolib.model.GeoModel;

public class UnHelmetPressModel extends GeoModel<UnHelmetPress> {

    @Override
    public ResourceLocation getModelResource(UnHelmetPress animatable) {
        return new ResourceLocation("superb_extras", "geo/un_helmet_press.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UnHelmetPress animatable) {
        return new ResourceLocation("superb_extras", "textures/armor/un_helmet_press.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UnHelmetPress animatable) {
        return new ResourceLocation("superb_extras", "animations/un_helmet_press.animation.json");
    }
}
