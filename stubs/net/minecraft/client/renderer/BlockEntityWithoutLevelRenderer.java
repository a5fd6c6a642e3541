// Stand-in for Minecraft 1.20.1's BlockEntityWithoutLevelRenderer: a type only, nothing is drawn here.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
