// Stand-in for Minecraft 1.20.1's Items: the vanilla items the mod drops.
package net.minecraft.world.item;

/**
 * Each is a bare Item with no id or block, so they differ only by identity.
 */
public final class Items {
    public static final Item f_41830_ = new Item(new Item.Properties()); // minecraft:sand
    public static final Item f_41831_ = new Item(new Item.Properties()); // minecraft:red_sand
    public static final Item f_41837_ = new Item(new Item.Properties()); // minecraft:oak_log
    public static final Item f_41845_ = new Item(new Item.Properties()); // minecraft:stripped_oak_log
    public static final Item f_41939_ = new Item(new Item.Properties()); // minecraft:dandelion
    public static final Item f_41940_ = new Item(new Item.Properties()); // minecraft:poppy
    public static final Item f_41958_ = new Item(new Item.Properties()); // minecraft:granite
    public static final Item f_41982_ = new Item(new Item.Properties()); // minecraft:cactus
    public static final Item f_42064_ = new Item(new Item.Properties()); // minecraft:diorite
    public static final Item f_42102_ = new Item(new Item.Properties()); // minecraft:end_stone
    public static final Item f_42329_ = new Item(new Item.Properties()); // minecraft:dirt
    public static final Item f_42382_ = new Item(new Item.Properties()); // minecraft:coarse_dirt
    public static final Item f_42404_ = new Item(new Item.Properties()); // minecraft:wheat_seeds
    public static final Item f_42594_ = new Item(new Item.Properties()); // minecraft:cobblestone

    private Items() {
    }
}
