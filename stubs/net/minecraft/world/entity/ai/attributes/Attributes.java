// Stand-in for Minecraft 1.20.1's Attributes: the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only five attributes exist here; Minecraft defines more.
 */
public final class Attributes {
    public static final Attribute f_22276_ = new Attribute("minecraft:generic.max_health");
    public static final Attribute f_22277_ = new Attribute("minecraft:generic.follow_range");
    public static final Attribute f_22278_ = new Attribute("minecraft:generic.knockback_resistance");
    public static final Attribute f_22279_ = new Attribute("minecraft:generic.movement_speed");
    public static final Attribute f_22281_ = new Attribute("minecraft:generic.attack_damage");

    private Attributes() {
    }
}
