// Stand-in for GeckoLib's AnimatableManager; animations are not run. Not part of the mod.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public static class ControllerRegistrar {
    }
}
