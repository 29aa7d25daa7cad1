// Stand-in for Minecraft's attributes: armor only. Not part of the mod.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22284_ = new Attribute();
}
