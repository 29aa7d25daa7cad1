/*
 * GeckoLib model for the UnChestPress armour. Each getter ignores its argument and returns a fixed
 * path in the superb_extras namespace, one each for geometry, texture and animation; ModStartTest
 * checks that all three ship as classpath assets.
 */
package ru.lanridor.superbextras.client.model;

import net.minecraft.resources.ResourceLocation;

import ru.lanridor.superbextras.item.UnChestPress;

import software.bernie.geckolib.model.GeoModel;

public class UnChestPressModel extends GeoModel<UnChestPress> {

    @Override
    public ResourceLocation getModelResource(UnChestPress animatable) {
        return new ResourceLocation("superb_extras", "geo/un_chest_press.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(UnChestPress animatable) {
        return new ResourceLocation("superb_extras", "textures/armor/un_chest_press.png");
    }

    @Override
    public ResourceLocation getAnimationResource(UnChestPress animatable) {
        return new ResourceLocation("superb_extras", "animations/un_chest_press.animation.json");
    }
}
