// Stand-in for Minecraft 1.20.1's SpawnPlacements: each entity type's placement, heightmap and spawn rule.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    private SpawnPlacements() {
    }

    public static <T extends Entity> void register(EntityType<T> type, Type placementType, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // A second register overwrites; Minecraft throws on a duplicate.
        DATA.put(type, new Data(placementType, heightmap, predicate));
    }

    /**
     * For an unregistered type these lookups throw here, where Minecraft returns defaults.
     */
    public static Type getPlacementType(EntityType<?> type) {
        return DATA.get(type).placementType();
    }

    public static Heightmap.Types getHeightmapType(EntityType<?> type) {
        return DATA.get(type).heightmap();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return ((SpawnPredicate<T>) DATA.get(type).predicate()).m_217080_(type, level, spawnType, pos, random);
    }

    private record Data(Type placementType, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    public enum Type {
        ON_GROUND
    }

    public interface SpawnPredicate<T extends Entity> {
        boolean m_217080_(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
