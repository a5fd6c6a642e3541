// Stand-in for Minecraft 1.20.1's RandomSource: java.util.Random with the caller's seed.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    boolean m_188499_();

    float m_188501_();

    int m_188503_(int bound);

    default int m_216339_(int min, int max) {
        return min + this.m_188503_(max - min);
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public boolean m_188499_() {
                return random.nextBoolean();
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }
        };
    }
}
