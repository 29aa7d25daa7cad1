// Stand-in for Forge's EventPriority, highest first. Not part of the mod.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
