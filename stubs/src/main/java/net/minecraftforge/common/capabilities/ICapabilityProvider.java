// Stand-in for Forge's ICapabilityProvider: nothing exposed unless overridden. Not part of the mod.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public interface ICapabilityProvider {
    /**
     * Always gives empty here; in Forge this one-argument form calls the sided form with no side.
     */
    default <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return LazyOptional.empty();
    }
}
