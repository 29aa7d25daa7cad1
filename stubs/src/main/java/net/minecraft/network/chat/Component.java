// Stand-in for Minecraft's text component: only translatable keys. Not part of the mod.
package net.minecraft.network.chat;

public record Component(String key) {
    public static Component m_237115_(String key) {
        return new Component(key);
    }
}
