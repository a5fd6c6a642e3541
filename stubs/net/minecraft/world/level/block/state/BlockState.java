// Stand-in for Minecraft 1.20.1's BlockState: the state of one block.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return this.block.isIn(tag);
    }

    /**
     * Only AIR counts as air here; in Minecraft, cave air and void air are air too.
     */
    public boolean isAir() {
        return this.block == Blocks.AIR;
    }
}
