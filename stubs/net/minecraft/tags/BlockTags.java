// Stand-in for Minecraft 1.20.1's BlockTags: the block tag the mod reads.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    private static final ResourceKey<Registry<Block>> BLOCK = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "block"));

    public static final TagKey<Block> f_13061_ = TagKey.m_203882_(BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "base_stone_overworld"));

    private BlockTags() {
    }
}
