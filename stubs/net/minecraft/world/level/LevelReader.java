// Stand-in for Minecraft 1.20.1's LevelReader.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockAndTintGetter {
    BlockState m_8055_(BlockPos pos);

    Holder<Biome> m_204166_(BlockPos pos);

    BlockPos m_5452_(Heightmap.Types type, BlockPos pos);

    boolean m_46805_(BlockPos pos);
}
