/*
 * Runs levels through ExampleHost for set tick counts and checks golem spawning. Golems land
 * within 24 to 64 blocks on each axis, dirt on negative x and sand otherwise. Client, nether and
 * tagless ocean levels get none, and golems already placed cap spawns of their type.
 */
package nt.golems.naturalgolems.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;

import nt.golems.naturalgolems.entity.DirtGolemEntity;
import nt.golems.naturalgolems.example.ExampleHost;
import nt.golems.naturalgolems.registry.ModEntities;

import org.junit.jupiter.api.Test;

final class SurfaceGolemSpawnerTest {
    /**
     * JUnit builds a new instance per test method by default, so load runs before each test.
     */
    private final ExampleHost host = ExampleHost.load();

    @Test
    void spawnsByBiomeAroundThePlayer() {
        ServerLevel level = ExampleHost.buildWorld(42L);
        // There is one entity after 39 ticks; 361 more make 400 in all, as in the other tests.
        this.host.run(level, 39);
        assertEquals(1, level.entities().size());
        this.host.run(level, 361);
        List<Mob> golems = level.entities().stream().filter(Mob.class::isInstance).map(Mob.class::cast).toList();
        assertEquals(2, golems.stream().map(Mob::getType).distinct().count());
        for (Mob golem : golems) {
            BlockPos pos = golem.m_20183_();
            int x = Math.abs(pos.m_123341_());
            int z = Math.abs(pos.m_123343_());
            // For example, x = -30 must hold a dirt golem and x = 30 a sand golem.
            assertEquals(pos.m_123341_() < 0 ? ModEntities.DIRT_GOLEM.get() : ModEntities.SAND_GOLEM.get(), golem.getType());
            // Golems sit at block centres: -30.5 % 1 is -0.5, hence the abs. 65 stays an int
            // because List.equals compares Integer with Integer, not with Double.
            assertEquals(List.of(0.5, 0.5, 65), List.of(Math.abs(golem.m_20185_() % 1), Math.abs(golem.m_20189_() % 1), pos.m_123342_()));
            // The axes are checked apart, so (30, 10) fails on z: the allowed area is a square
            // ring, not a circle.
            assertTrue(x >= 24 && x <= 64 && z >= 24 && z <= 64);
        }
        assertTrue(golems.stream().anyMatch(golem -> golem instanceof DirtGolemEntity dirt && (dirt.hasPoppy() || dirt.hasDandelion())));
    }

    @Test
    void refusesClientOtherDimensionAndOtherBiomes() {
        Holder<Biome> forest = ExampleHost.biome("forest", 0.7F, Set.of(BiomeTags.f_207611_));
        ServerLevel overworld = new ServerLevel(Level.f_46428_, 1L);
        ServerLevel ocean = new ServerLevel(Level.f_46428_, 1L);
        for (Level level : List.of(overworld, ocean, new ServerLevel(new ResourceKey<>(Level.f_46428_.registry(),
                ResourceLocation.fromNamespaceAndPath("minecraft", "the_nether")), 1L), new Level(Level.f_46428_, true, 1L) {})) {
            // Only the ocean level gets the tagless ocean biome; the other three share the forest
            // holder with its forest tag.
            Holder<Biome> biome = level == ocean ? ExampleHost.biome("ocean", 0.5F, Set.of()) : forest;
            level.setBiomes(pos -> biome);
            for (int x = -64; x < 64; x++) {
                for (int z = -64; z < 64; z++) {
                    // x and z run from -64 to 63, a 128 by 128 floor at y 64, one below the height
                    // golems must stand at.
                    level.setBlock(new BlockPos(x, 64, z), Blocks.f_50440_);
                }
            }
            level.m_7967_(new ServerPlayer(level));
            this.host.run(level, 400);
            // Only the overworld may hold more than its player; for example, the nether level must
            // stay at one entity, so false equals false.
            assertEquals(level == overworld, level.entities().size() > 1);
        }
    }

    @Test
    void capsNearbyGolemsOfAType() {
        // 11 a side let one more in, 12 none
        for (int n = 11; n <= 12; n++) {
            ServerLevel level = ExampleHost.buildWorld(n);
            for (int i = 0; i < 2 * n; i++) {
                DirtGolemEntity golem = ModEntities.DIRT_GOLEM.get().m_20615_(level);
                // Even i goes to z 44 and odd i to z -44, so each spot gets n golems, inside the
                // band on the negative-x dirt side.
                golem.m_7678_(-44, 65, i % 2 == 0 ? 44 : -44, 0, 0);
                level.m_7967_(golem);
            }
            this.host.run(level, 400);
            // Both rounds end at 24: either 22 placed plus two spawned, or 24 placed plus none.
            assertEquals(24, level.entities().stream().filter(DirtGolemEntity.class::isInstance).count());
        }
    }
}
