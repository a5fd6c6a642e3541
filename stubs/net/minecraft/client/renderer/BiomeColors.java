// Stand-in for Minecraft 1.20.1's BiomeColors: reads the colours of the biome at a position.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.LevelReader;

public final class BiomeColors {
    private BiomeColors() {
    }

    /**
     * No neighbour blending here, unlike Minecraft.
     */
    public static int m_108793_(BlockAndTintGetter level, BlockPos pos) {
        return ((LevelReader) level).m_204166_(pos).m_203334_().getGrassColor();
    }

    public static int m_108804_(BlockAndTintGetter level, BlockPos pos) {
        return ((LevelReader) level).m_204166_(pos).m_203334_().getFoliageColor();
    }
}
