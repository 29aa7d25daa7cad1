// Stand-in for Forge's Capability token. Not part of the mod.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}
