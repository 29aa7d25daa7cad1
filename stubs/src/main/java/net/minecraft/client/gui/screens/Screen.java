// Stand-in for Minecraft's Screen. Not part of the mod.
package net.minecraft.client.gui.screens;

/**
 * Minecraft's Screen is abstract and built with a title; this one neither.
 */
public class Screen {
}
