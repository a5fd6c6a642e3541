// Stand-in for Minecraft 1.20.1's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11688_ = new SoundEvent("minecraft:item.axe.strip");
    public static final SoundEvent f_11988_ = new SoundEvent("minecraft:block.grass.break");
    public static final SoundEvent f_11990_ = new SoundEvent("minecraft:block.grass.hit");
    public static final SoundEvent f_11992_ = new SoundEvent("minecraft:block.grass.step");
    public static final SoundEvent f_12331_ = new SoundEvent("minecraft:block.sand.break");
    public static final SoundEvent f_12333_ = new SoundEvent("minecraft:block.sand.hit");
    public static final SoundEvent f_12335_ = new SoundEvent("minecraft:block.sand.step");
    public static final SoundEvent f_12442_ = new SoundEvent("minecraft:block.stone.break");
    public static final SoundEvent f_12446_ = new SoundEvent("minecraft:block.stone.hit");
    public static final SoundEvent f_12450_ = new SoundEvent("minecraft:block.stone.step");
    public static final SoundEvent f_12630_ = new SoundEvent("minecraft:block.wood.break");
    public static final SoundEvent f_12634_ = new SoundEvent("minecraft:block.wood.hit");
    public static final SoundEvent f_144206_ = new SoundEvent("minecraft:block.rooted_dirt.break");
    public static final SoundEvent f_144208_ = new SoundEvent("minecraft:block.rooted_dirt.hit");
    public static final SoundEvent f_144210_ = new SoundEvent("minecraft:block.rooted_dirt.step");

    private SoundEvents() {
    }
}
