// Stand-in for Minecraft 1.20.1's EntityDataSerializer: a type only, nothing is sent over a network here.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
