// Stand-in for Minecraft's RandomSource over java.util.Random. Not part of the mod.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public double m_188500_() {
        return random.nextDouble();
    }

    public double m_216328_(double center, double spread) {
        return center + spread * (random.nextDouble() - random.nextDouble());
    }
}
