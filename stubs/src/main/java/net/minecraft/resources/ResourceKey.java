// Stand-in for Minecraft's ResourceKey. Not part of the mod.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
