// Stand-in for Minecraft's Attribute. Not part of the mod.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
