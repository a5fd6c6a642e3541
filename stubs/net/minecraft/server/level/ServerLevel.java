// Stand-in for Minecraft 1.20.1's ServerLevel: a server-side level and its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(ResourceKey<Level> dimension, long seed) {
        super(dimension, false, seed);
    }

    /**
     * Builds a fresh list from the entities here; Minecraft returns the level's own player list.
     */
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity entity : this.entities()) {
            if (entity instanceof ServerPlayer player) {
                players.add(player);
            }
        }
        return players;
    }
}
