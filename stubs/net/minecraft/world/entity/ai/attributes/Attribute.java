// Stand-in for Minecraft 1.20.1's Attribute: its id.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id) {
}
