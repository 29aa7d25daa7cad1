// Stand-in for Minecraft's EquipmentSlot. Not part of the mod.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    HEAD, CHEST, LEGS, FEET
}
