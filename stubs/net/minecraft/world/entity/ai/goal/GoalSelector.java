// Stand-in for Minecraft 1.20.1's GoalSelector: keeps goals by priority and ticks them in that order.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        this.goals.add(Map.entry(priority, goal));
        this.goals.sort(Map.Entry.comparingByKey());
    }

    public List<Map.Entry<Integer, Goal>> getAvailableGoals() {
        return this.goals;
    }

    public void tick() {
        // Every goal ticks; Minecraft ticks only running ones.
        for (Map.Entry<Integer, Goal> goal : this.goals) {
            goal.getValue().tick();
        }
    }
}
