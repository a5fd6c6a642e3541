// Stand-in for Minecraft 1.20.1's Level: blocks and biomes the host sets, entities, game time, sounds played; no world is generated.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create(
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "dimension")),
            ResourceLocation.fromNamespaceAndPath("minecraft", "overworld"));
    private static final int MIN_Y = -64;
    private static final int MAX_Y = 320;

    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<SoundEvent> sounds = new ArrayList<>();
    private Function<BlockPos, Holder<Biome>> biomes;
    private long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        this.clientSide = clientSide;
        this.f_46441_ = RandomSource.create(seed);
    }

    public boolean m_5776_() {
        return this.clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    public long m_46467_() {
        return this.gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public void setBlock(BlockPos pos, Block block) {
        this.blocks.put(pos, block);
    }

    public void setBiomes(Function<BlockPos, Holder<Biome>> biomes) {
        this.biomes = biomes;
    }

    public List<Entity> entities() {
        return this.entities;
    }

    public List<SoundEvent> sounds() {
        return this.sounds;
    }

    public boolean m_7967_(Entity entity) {
        return this.entities.add(entity);
    }

    public void m_7605_(Entity entity, byte event) {
        entity.m_7822_(event);
    }

    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB bounds, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : this.entities) {
            T cast = test.tryCast(entity);
            // Found when bounds contains its x, block y and z; Minecraft tests the bounding box.
            if (cast != null && bounds.contains(entity.m_20185_(), entity.m_20183_().m_123342_(), entity.m_20189_()) && predicate.test(cast)) {
                found.add(cast);
            }
        }
        return found;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions are air at any height; Minecraft gives void air outside build height.
        return this.blocks.getOrDefault(pos, Blocks.AIR).defaultBlockState();
    }

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) {
        return this.biomes.apply(pos);
    }

    @Override
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The type is ignored, unlike Minecraft: a lone block at y 70 gives 71; an empty column
        // -64.
        int y = MAX_Y;
        while (y > MIN_Y && this.m_8055_(new BlockPos(pos.m_123341_(), y - 1, pos.m_123343_())).isAir()) {
            y--;
        }
        return new BlockPos(pos.m_123341_(), y, pos.m_123343_());
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        return pos.m_123342_() >= this.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).m_123342_();
    }

    @Override
    public boolean m_46805_(BlockPos pos) {
        int chunkX = pos.m_123341_() >> 4;
        int chunkZ = pos.m_123343_() >> 4;
        // True only when a set block shares the chunk, not when one is loaded; x -1 and 0 fall in
        // chunks -1 and 0.
        return this.blocks.keySet().stream().anyMatch(block -> block.m_123341_() >> 4 == chunkX && block.m_123343_() >> 4 == chunkZ);
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }
}
