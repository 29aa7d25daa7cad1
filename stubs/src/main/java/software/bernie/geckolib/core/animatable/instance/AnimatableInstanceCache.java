// Stand-in for GeckoLib's animation cache; animations are not run. Not part of the mod.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableInstanceCache {
    public AnimatableInstanceCache(GeoAnimatable animatable) {
    }
}
