// Stand-in for Minecraft 1.20.1's Block: its item, its state and the block tags it is in.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    /**
     * Each block gets its own new Item here, while Minecraft's asItem gives the block's registered
     * item, or air when it has none.
     */
    private final Item item = new Item(new Item.Properties());
    private final BlockState defaultState = new BlockState(this);
    private final Set<TagKey<Block>> tags;

    @SafeVarargs
    public Block(TagKey<Block>... tags) {
        this.tags = Set.of(tags);
    }

    public boolean isIn(TagKey<Block> tag) {
        return this.tags.contains(tag);
    }

    public BlockState defaultBlockState() {
        return this.defaultState;
    }

    @Override
    public Item m_5456_() {
        return this.item;
    }
}
