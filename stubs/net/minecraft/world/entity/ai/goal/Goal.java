// Stand-in for Minecraft 1.20.1's Goal: ticked by its mob's GoalSelector.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public void tick() {
    }
}
