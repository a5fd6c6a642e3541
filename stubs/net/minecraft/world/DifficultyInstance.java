// Stand-in for Minecraft 1.20.1's DifficultyInstance: a type only, no golem reads the difficulty.
package net.minecraft.world;

public class DifficultyInstance {
}
