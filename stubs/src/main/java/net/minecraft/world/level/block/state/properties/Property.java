// Stand-in for Minecraft's block state property. Not part of the mod.
package net.minecraft.world.level.block.state.properties;

public final class Property<T> {
}
