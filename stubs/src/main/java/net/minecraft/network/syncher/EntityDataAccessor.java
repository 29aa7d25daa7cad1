// Stand-in for Minecraft's synced entity data key. Not part of the mod.
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> {
}
