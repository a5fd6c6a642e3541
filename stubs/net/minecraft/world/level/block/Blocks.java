// Stand-in for Minecraft 1.20.1's Blocks: the blocks the mod and its world need.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public final class Blocks {
    public static final Block AIR = new Block(); // minecraft:air
    public static final Block STONE = new Block(BlockTags.f_13061_); // minecraft:stone
    public static final Block GRANITE = new Block(BlockTags.f_13061_); // minecraft:granite
    public static final Block DIORITE = new Block(BlockTags.f_13061_); // minecraft:diorite
    public static final Block ANDESITE = new Block(BlockTags.f_13061_); // minecraft:andesite
    public static final Block DEEPSLATE = new Block(BlockTags.f_13061_); // minecraft:deepslate
    public static final Block TUFF = new Block(BlockTags.f_13061_); // minecraft:tuff
    /**
     * These carry no block tags here, though in Minecraft each is in some.
     */
    public static final Block f_49992_ = new Block(); // minecraft:sand
    public static final Block f_49993_ = new Block(); // minecraft:red_sand
    public static final Block f_50062_ = new Block(); // minecraft:sandstone
    public static final Block f_50259_ = new Block(); // minecraft:end_stone
    public static final Block f_50394_ = new Block(); // minecraft:red_sandstone
    public static final Block f_50440_ = new Block(); // minecraft:grass_block
    public static final Block f_50493_ = new Block(); // minecraft:dirt
    public static final Block f_50546_ = new Block(); // minecraft:coarse_dirt
    public static final Block f_50599_ = new Block(); // minecraft:podzol
    public static final Block f_220864_ = new Block(); // minecraft:mud

    private Blocks() {
    }
}
