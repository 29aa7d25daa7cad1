// Stand-in for a client key binding. Not part of the mod.
package net.minecraft.client;

public class KeyMapping {
    private boolean down;

    public void m_7249_(boolean down) {
        this.down = down;
    }

    public boolean m_90857_() {
        return down;
    }
}
