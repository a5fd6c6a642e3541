/*
 * Spawns sand and dirt golems near players on a fixed schedule of level ticks. Each scheduled
 * tick, onLevelTick makes three attempts per player. Each attempt picks a random column around the
 * player, takes its heightmap surface, and chooses a golem type from the biome there.
 * attemptSpecificSpawn then checks a nearby-count cap and that type's own spawn rule before it
 * creates, positions, sets up and adds the entity.
 */
package nt.golems.naturalgolems.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nt.golems.naturalgolems.entity.DirtGolemEntity;
import nt.golems.naturalgolems.entity.SandGolemEntity;
import nt.golems.naturalgolems.registry.ModEntities;

@Mod.EventBusSubscriber(modid = "golemwarfare", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SurfaceGolemSpawner {
    /**
     * Tag key for minecraft:is_plains, used only in the dirt-golem biome test.
     */
    private static final TagKey<Biome> PLAINS_TAG = TagKey.m_203882_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", "is_plains"));
    private static final int SPAWN_INTERVAL_TICKS = 40;
    /**
     * MIN_DISTANCE and MAX_DISTANCE bound each axis offset separately. The closest spawn is
     * therefore 24 blocks away on both x and z, about 34 blocks in a straight line.
     */
    private static final int MIN_DISTANCE = 24;
    private static final int MAX_DISTANCE = 64;
    /**
     * The count is compared with >=, so once 12 golems of that type are in the box, spawning
     * stops.
     */
    private static final int MAX_NEARBY_GOLEMS = 12;

    private SurfaceGolemSpawner() {
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Handles only the END phase, and only when m_5776_() is false.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }
        if (!(event.level instanceof ServerLevel level) || level.m_46472_() != Level.f_46428_) {
            return;
        }

        // Only level times that are multiples of 40 go on. With three attempts per player, each
        // player gets at most three spawns per 40 ticks.
        if (level.m_46467_() % SPAWN_INTERVAL_TICKS != 0) {
            return;
        }

        for (ServerPlayer player : level.m_6907_()) {
            // The three attempts are independent, so one failure does not stop the others.
            for (int i = 0; i < 3; i++) {
                attemptSpawnNearPlayer(level, player);
            }
        }
    }

    private static void attemptSpawnNearPlayer(ServerLevel level, ServerPlayer player) {
        RandomSource random = level.f_46441_;
        // Each offset draws a magnitude from MIN_DISTANCE to MAX_DISTANCE + 1 and then a random
        // sign. For example, a magnitude of 30 with a false boolean gives -30, so if m_14107_
        // turns the player's x into 100, x becomes 70.
        int offsetX = random.m_216339_(MIN_DISTANCE, MAX_DISTANCE + 1) * (random.m_188499_() ? 1 : -1);
        int offsetZ = random.m_216339_(MIN_DISTANCE, MAX_DISTANCE + 1) * (random.m_188499_() ? 1 : -1);
        int x = Mth.m_14107_(player.m_20185_()) + offsetX;
        int z = Mth.m_14107_(player.m_20189_()) + offsetZ;

        BlockPos spawnPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
        // If m_46805_ rejects the surface position, the attempt ends with no spawn.
        if (!level.m_46805_(spawnPos)) {
            return;
        }

        Holder<Biome> biome = level.m_204166_(spawnPos);
        // The sand test runs first and returns, so a biome that would pass both tests only ever
        // gets sand golems.
        if (biome.m_203656_(BiomeTags.f_207607_) || biome.m_203565_(Biomes.f_48203_) || biome.m_203565_(Biomes.f_48159_) || biome.m_203565_(Biomes.f_48194_) || biome.m_203565_(Biomes.f_186753_)) {
            attemptSpecificSpawn(level, spawnPos, ModEntities.SAND_GOLEM.get(), SandGolemEntity::canSpawn);
            return;
        }

        // Biomes that match neither test produce no spawn.
        if (biome.m_203656_(BiomeTags.f_207611_) || biome.m_203656_(PLAINS_TAG)) {
            attemptSpecificSpawn(level, spawnPos, ModEntities.DIRT_GOLEM.get(), DirtGolemEntity::canSpawn);
        }
    }

    /**
     * The cap counts only entities of the given type, inside a box around spawnPos grown by 48
     * through m_82400_. The checks run from cheapest to costliest, and the entity is created only
     * after both the cap and the rule pass.
     */
    private static <T extends Mob> void attemptSpecificSpawn(ServerLevel level, BlockPos spawnPos, EntityType<T> entityType, SpawnRule<T> spawnRule) {
        // Skip when too many golems of this type are already nearby
        if (level.m_142425_(
                entityType,
                new AABB(spawnPos).m_82400_(48.0),
                entity -> true
        ).size() >= MAX_NEARBY_GOLEMS) {
            return;
        }

        // The rule gets NATURAL and the level's shared random source. SandGolemEntity::canSpawn
        // and DirtGolemEntity::canSpawn are passed as this rule.
        if (!spawnRule.canSpawn(entityType, level, MobSpawnType.NATURAL, spawnPos, level.f_46441_)) {
            return;
        }

        T entity = entityType.m_20615_(level);
        // m_20615_ can return null, and in that case nothing is added.
        if (entity == null) {
            return;
        }

        // Adding 0.5 to x and z puts the entity at the centre of the block column. The fourth
        // argument is a random float times 360; for example, 0.25 gives 90.
        entity.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360f, 0f);
        // Runs before m_7967_, so the entity is set up before the level receives it.
        entity.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.NATURAL, null, null);
        level.m_7967_(entity);
    }

    /**
     * Its parameter list has to match each static canSpawn method passed as a method reference.
     */
    @FunctionalInterface
    private interface SpawnRule<T extends Mob> {
        boolean canSpawn(EntityType<T> type, ServerLevel level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
