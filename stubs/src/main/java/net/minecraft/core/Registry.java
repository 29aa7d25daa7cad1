// Stand-in for Minecraft's Registry type, named by registry keys. Not part of the mod.
package net.minecraft.core;

public interface Registry<T> {
}
