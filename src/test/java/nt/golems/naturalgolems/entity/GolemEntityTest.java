/*
 * Checks the server-side rules of each golem: where it may spawn, how its variant follows the
 * biome and survives saving, what it drops, and how hurt and death reach the client. It also
 * covers axe stripping, the endstone golem's fight with living attackers, block sounds and AI
 * goals. Each test gets a fresh host, a server level that records each entity event byte into
 * events, a client-side level for twin golems, and a player in the server level. Helpers build
 * spawn columns, spawn in a one-biome level, reload through NBT, repeat deaths and read animation
 * controllers.
 */
package nt.golems.naturalgolems.entity;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import nt.golems.naturalgolems.example.ExampleHost;
import nt.golems.naturalgolems.registry.ModEntities;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animatable.GeoEntity;

final class GolemEntityTest {
    /**
     * Has no attacking entity, so the endstone golem stays calm when hit by it, while the other
     * four golems still run.
     */
    private static final DamageSource HIT = new DamageSource(null);
    private static final String MAIN = "main_controller";

    private final ExampleHost host = ExampleHost.load();
    private final List<Byte> events = new ArrayList<>();
    /**
     * Overrides the entity event broadcast to record only the byte, so tests can count events such
     * as the byte 10 sent once per hurt golem.
     */
    private final ServerLevel level = new ServerLevel(Level.f_46428_, 7L) {
        @Override
        public void m_7605_(Entity entity, byte event) {
            GolemEntityTest.this.events.add(event);
        }
    };
    private final Level client = new Level(Level.f_46428_, true, 7L) { };
    private final ServerPlayer player = new ServerPlayer(this.level);

    /**
     * column[0] goes one below y and later blocks stack upward. For example, canSpawn(stone, 0,
     * DEEPSLATE, AIR, STONE) puts deepslate at -1, air at 0 and stone at 1, then checks a natural
     * spawn at y on a fresh seed-0 level.
     */
    private static boolean canSpawn(EntityType<?> type, int y, Block... column) {
        var level = new ServerLevel(Level.f_46428_, 0L);
        for (int i = 0; i < column.length; i++) {
            level.setBlock(new BlockPos(0, y - 1 + i, 0), column[i]);
        }
        return SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(0, y, 0), level.f_46441_);
    }

    @SafeVarargs
    private <T extends Mob> T spawn(EntityType<T> type, String biome, float temperature, TagKey<Biome>... tags) {
        // Every position gets the same biome, built from the given name, temperature and tags.
        this.level.setBiomes(pos -> ExampleHost.biome(biome, temperature, Set.of(tags)));
        T golem = type.m_20615_(this.level);
        // Runs the spawn initialisation as a natural spawn with the local difficulty at the
        // golem's position; the tests expect variant and flowers to be set by this call.
        golem.m_6518_(this.level, this.level.m_6436_(golem.m_20183_()), MobSpawnType.NATURAL, null, null);
        return golem;
    }

    private List<Mob> golems(Level level) {
        // Makes one golem per registered type in registration order, so index 1 is the dirt golem
        // and indexes 0 to 3 leave out the endstone golem.
        return this.host.renderers.keySet().stream().map(type -> (Mob) type.m_20615_(level)).toList();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Mob> T reload(T golem) {
        var tag = new CompoundTag();
        golem.m_7380_(tag);
        T copy = (T) golem.getType().m_20615_(golem.m_9236_());
        copy.m_7378_(tag);
        return copy;
    }

    /**
     * The level's entities are cleared before each death so only that death's drops count. Each
     * stack expands to one entry per unit, so a stack of three becomes three equal items.
     */
    private List<List<Item>> roll(int times, Runnable death) {
        List<List<Item>> rolls = new ArrayList<>();
        for (int i = 0; i < times; i++) {
            this.level.entities().clear();
            death.run();
            rolls.add(this.level.entities().stream().map(entity -> ((ItemEntity) entity).getItem())
                    .flatMap(stack -> Collections.nCopies(stack.getCount(), stack.m_41720_()).stream()).toList());
        }
        return rolls;
    }

    private static String play(Entity golem, String controller) {
        return ((GeoEntity) golem).getAnimatableInstanceCache().getManager().getAnimationControllers().get(controller).process(false).names().get(0);
    }

    /**
     * The four calls run in a fixed order, and the "minecraft:block." prefix is dropped. The
     * expected strings, such as "stone.hit stone.hit stone.step stone.break", hold one sound per
     * call.
     */
    private static String sounds(Mob golem) {
        golem.m_9236_().sounds().clear();
        golem.playAmbientSound();
        golem.m_6469_(HIT, 1F);
        golem.stepOnGround();
        golem.m_6469_(HIT, 100F);
        return golem.m_9236_().sounds().stream().map(sound -> sound.id().replace("minecraft:block.", "")).collect(joining(" "));
    }

    private static void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.m_8119_();
        }
    }

    @Test
    void eachGolemSpawnsOnlyOnItsGround() {
        var stone = ModEntities.STONE_GOLEM.get();
        var dirt = ModEntities.DIRT_GOLEM.get();
        var sand = ModEntities.SAND_GOLEM.get();
        var end = ModEntities.ENDSTONE_GOLEM.get();
        var oak = ModEntities.OAK_LOG_GOLEM.get();
        var grounds = List.of(Blocks.DEEPSLATE, Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50546_, Blocks.f_50599_, Blocks.f_220864_,
                Blocks.f_49992_, Blocks.f_49993_, Blocks.f_50062_, Blocks.f_50394_, Blocks.f_50259_);
        // Index 0 suits stone, with air and a stone roof above it; 1 to 5 suit dirt, 6 to 9 sand,
        // and 10 the endstone golem at y = 1. The oak log golem spawns on all eleven.
        for (int i = 0; i < grounds.size(); i++) {
            var ground = grounds.get(i);
            assertEquals(i == 0, canSpawn(stone, 0, ground, Blocks.AIR, Blocks.STONE));
            assertEquals(i > 0 && i < 6, canSpawn(dirt, 64, ground));
            assertEquals(i > 5 && i < 10, canSpawn(sand, 64, ground));
            assertEquals(i == 10, canSpawn(end, 1, ground));
            assertTrue(canSpawn(oak, 64, ground));
        }
        // Each of these fails: stone one block lower or without its roof, dirt or sand with a
        // block directly above the spawn space, endstone at y = 0, and oak over air.
        assertFalse(canSpawn(stone, -1, Blocks.DEEPSLATE, Blocks.AIR, Blocks.STONE) || canSpawn(stone, 0, Blocks.DEEPSLATE)
                || canSpawn(dirt, 64, Blocks.f_50440_, Blocks.AIR, Blocks.STONE) || canSpawn(sand, 64, Blocks.f_49992_, Blocks.AIR, Blocks.STONE)
                || canSpawn(end, 0, Blocks.f_50259_) || canSpawn(oak, 64, Blocks.AIR));
        // Dirt still spawns when the spawn block is itself the ground block. A SPAWNER spawn of
        // the oak log golem passes even in this level, where no block was set.
        assertTrue(canSpawn(dirt, 64, Blocks.f_50440_, Blocks.f_50440_)
                && SpawnPlacements.checkSpawnRules(oak, this.level, MobSpawnType.SPAWNER, new BlockPos(0, 64, 0), this.level.f_46441_));
    }

    @Test
    void variantsFollowTheBiomeAndSurviveSaving() {
        var stone = ModEntities.STONE_GOLEM.get();
        var sand = ModEntities.SAND_GOLEM.get();
        var dirt = ModEntities.DIRT_GOLEM.get();
        // Stone follows temperature: 0.15 gives DIORITE, 0.8 NORMAL and 0.95 GRANITE. Tagged
        // badlands gives RED_SAND and untagged desert SAND. Tagged taiga gives COARSE, as do grove
        // and windswept_forest by name alone, without tags.
        var diorite = this.spawn(stone, "plains", 0.15F);
        var red = this.spawn(sand, "badlands", 2F, BiomeTags.f_207607_);
        var coarse = this.spawn(dirt, "taiga", 0F, BiomeTags.f_207609_);
        assertEquals("[DIORITE, NORMAL, GRANITE, RED_SAND, SAND, COARSE, COARSE, COARSE]", List.of(diorite.getVariant(),
                this.spawn(stone, "plains", 0.8F).getVariant(), this.spawn(stone, "plains", 0.95F).getVariant(), red.getVariant(),
                this.spawn(sand, "desert", 2F).getVariant(), coarse.getVariant(), this.spawn(dirt, "grove", 0F).getVariant(),
                this.spawn(dirt, "windswept_forest", 0F).getVariant()).toString());
        int flowers = 0;
        // Each of the 100 river-tagged spawns gives RIVER with no flowers, and each plains spawn
        // gives GRASSY. Poppies and dandelions on the grassy golems must total strictly between 55
        // and 85.
        for (int i = 0; i < 100; i++) {
            var river = this.spawn(dirt, "river", 0F, BiomeTags.f_207605_);
            var grassy = this.spawn(dirt, "plains", 0F);
            assertEquals("[RIVER, false, false, GRASSY]", List.of(river.getVariant(), river.hasPoppy(), river.hasDandelion(), grassy.getVariant()).toString());
            flowers += (grassy.hasPoppy() ? 1 : 0) + (grassy.hasDandelion() ? 1 : 0);
        }
        assertTrue(flowers > 55 && flowers < 85);
        // Flower flags are saved even on a non-grassy variant: the reloaded coarse golem keeps its
        // dandelion and has no poppy.
        coarse.setHasDandelion(true);
        var copy = reload(coarse);
        assertEquals("[DIORITE, RED_SAND, COARSE, false, true]",
                List.of(reload(diorite).getVariant(), reload(red).getVariant(), copy.getVariant(), copy.hasPoppy(), copy.hasDandelion()).toString());
        var unknown = new CompoundTag();
        // An unknown variant name makes each type fall back to its default: NORMAL, SAND and
        // GRASSY.
        unknown.m_128359_("Variant", "basalt");
        diorite.m_7378_(unknown);
        red.m_7378_(unknown);
        coarse.m_7378_(unknown);
        assertEquals("[NORMAL, SAND, GRASSY]", List.of(diorite.getVariant(), red.getVariant(), coarse.getVariant()).toString());
    }

    @Test
    void golemsDropTheirBlocks() {
        var stone = ModEntities.STONE_GOLEM.get().m_20615_(this.level);
        // Each stone variant drops its own item, picked by ordinal. With 2 as the integer
        // argument, 60 deaths must show every count from one to four and no other.
        for (var variant : StoneGolemEntity.Variant.values()) {
            stone.setVariant(variant);
            var b = List.of(Items.f_42594_, Items.f_42064_, Items.f_41958_).get(variant.ordinal());
            assertEquals(Set.of(List.of(b), List.of(b, b), List.of(b, b, b), List.of(b, b, b, b)), Set.copyOf(this.roll(60, () -> stone.m_7472_(HIT, 2, true))));
        }
        var end = ModEntities.ENDSTONE_GOLEM.get().m_20615_(this.level);
        var e = Items.f_42102_;
        // With 0 as the integer argument, the endstone golem drops one or two of its item.
        assertEquals(Set.of(List.of(e), List.of(e, e)), Set.copyOf(this.roll(60, () -> end.m_7472_(HIT, 0, true))));
        var dirt = ModEntities.DIRT_GOLEM.get().m_20615_(this.level);
        dirt.setHasPoppy(true);
        // A dirt golem with a poppy drops one of three items plus a fixed second item; setting the
        // dandelion instead changes that second item.
        assertEquals(Set.of(List.of(Items.f_42404_, Items.f_41940_), List.of(Blocks.f_50440_.m_5456_(), Items.f_41940_), List.of(Items.f_42329_, Items.f_41940_)),
                Set.copyOf(this.roll(100, () -> dirt.m_7472_(HIT, 0, true))));
        dirt.setHasPoppy(false);
        dirt.setHasDandelion(true);
        assertEquals(Items.f_41939_, this.roll(1, () -> dirt.m_7472_(HIT, 0, true)).get(0).get(1));
        var sand = ModEntities.SAND_GOLEM.get().m_20615_(this.level);
        sand.setVariant(SandGolemEntity.Variant.RED_SAND);
        var r = Items.f_41831_;
        var c = Items.f_41982_;
        // Red sand drops one of its item plus zero to two of a second item.
        assertEquals(Set.of(List.of(r), List.of(r, c), List.of(r, c, c)), Set.copyOf(this.roll(60, () -> sand.m_7472_(HIT, 0, true))));
        var oak = ModEntities.OAK_LOG_GOLEM.get().m_20615_(this.level);
        assertEquals(List.of(Items.f_41837_), this.roll(1, () -> oak.m_7472_(HIT, 0, true)).get(0));
        oak.setStripped(true);
        // Stripping changes the oak log golem's single drop to another item.
        assertEquals(List.of(Items.f_41845_), this.roll(1, () -> oak.m_7472_(HIT, 0, true)).get(0));
    }

    @Test
    void hurtGolemsRunAndTellTheClient() {
        // Covers only the first four types. The hurt server golem and a client twin given byte 10
        // both show "run", and the server broadcasts byte 10 once per golem.
        for (var golem : this.golems(this.level).subList(0, 4)) {
            golem.m_6469_(HIT, 1F);
            var twin = golem.getType().m_20615_(this.client);
            twin.m_7822_((byte) 10);
            assertEquals(List.of("run", "run"), List.of(play(golem, MAIN), play(twin, MAIN)));
        }
        assertEquals(Collections.nCopies(4, (byte) 10), this.events);
    }

    @Test
    void deadGolemsLeaveAfterTheirDeathAnimation() {
        for (var golem : this.golems(this.level)) {
            var twin = golem.getType().m_20615_(this.client);
            golem.m_6469_(HIT, 100F);
            twin.m_6469_(HIT, 100F);
            this.level.entities().clear();
            // The stone golem is removed on its 16th update after death and the others on their
            // 20th; one update earlier the golem is still present.
            int ticks = golem instanceof StoneGolemEntity ? 16 : 20;
            tick(golem, ticks - 1);
            assertNull(golem.getRemovalReason());
            golem.m_8119_();
            tick(twin, ticks);
            assertEquals(Entity.RemovalReason.KILLED, golem.getRemovalReason());
            // The death leaves one experience orb worth 1 as the first new entity, and the client
            // twin is not removed after the same number of updates.
            assertEquals(1, ((ExperienceOrb) this.level.entities().get(0)).getValue());
            assertNull(twin.getRemovalReason());
        }
    }

    @Test
    void anAxeStripsAnOakLogGolemOnce() {
        var oak = ModEntities.OAK_LOG_GOLEM.get().m_20615_(this.level);
        var twin = ModEntities.OAK_LOG_GOLEM.get().m_20615_(this.client);
        var hand = InteractionHand.MAIN_HAND;
        // With an empty hand nothing happens. An iron axe with 250 durability then strips the
        // golem, plays the axe strip sound and costs one point of durability. A second use passes
        // because the golem is already stripped.
        assertEquals("PASS", oak.m_6071_(this.player, hand).name());
        var axe = new ItemStack(new AxeItem(Tiers.IRON, 6F, -3.1F, new Item.Properties().m_41503_(250)));
        this.player.setItemInHand(hand, axe);
        assertEquals("CONSUME", oak.m_6071_(this.player, hand).name());
        assertTrue(oak.isStripped());
        assertEquals("minecraft:item.axe.strip", this.level.sounds().get(0).id());
        assertEquals("PASS", oak.m_6071_(this.player, hand).name());
        // The client-side twin reports SUCCESS but stays unstripped, and the axe's damage stays at
        // 1, so only the server use wore it.
        assertEquals("SUCCESS", twin.m_6071_(this.player, hand).name());
        assertFalse(twin.isStripped());
        assertEquals(1, axe.getDamageValue());
    }

    @Test
    void endstoneGolemFightsLivingAttackersUntilTheyDie() {
        var golem = ModEntities.ENDSTONE_GOLEM.get().m_20615_(this.level);
        this.player.m_7678_(3, 0, 0, 0, 0);
        golem.m_6469_(HIT, 1F);
        // A hit with no attacking entity leaves the golem calm and without a target. A player's
        // hit then makes it angry, targets the player and shows "surprise".
        assertFalse(golem.isAngry() || golem.m_5448_() != null);
        golem.m_6469_(new DamageSource(this.player), 1F);
        assertEquals(List.of(true, this.player, "surprise"), List.of(golem.isAngry(), golem.m_5448_(), play(golem, MAIN)));
        tick(golem, 10);
        golem.m_6469_(new DamageSource(this.player), 1F);
        assertEquals("walk", play(golem, MAIN));
        // Across these hits the server broadcasts only one entity event, byte 20.
        assertEquals(List.of((byte) 20), this.events);
        assertEquals(20F, this.player.getHealth());
        this.player.m_7678_(1, 0, 0, 0, 0);
        golem.m_8119_();
        // With the player one block away, the next update lands an attack. Health falls from 20 to
        // 13, matching the 7.0 second attribute checked in NaturalGolemsTest, and the golem swings
        // and plays the attack animation.
        assertEquals(List.of(13F, true, "attack"), List.of(this.player.getHealth(), golem.swinging, play(golem, "attack_controller")));
        tick(golem, 9);
        // The tenth update after the attack still clears the set horizontal motion to 0, and the
        // eleventh keeps it at 1. The vertical 0.5 survives both.
        for (double x : new double[] {0, 1}) {
            golem.m_20334_(1, 0.5, 1);
            golem.m_8119_();
            assertEquals(List.of(x, 0.5, x), List.of(golem.m_20184_().x, golem.m_20184_().f_82480_, golem.m_20184_().z));
        }
        // No second attack lands within those eleven updates.
        assertEquals(13F, this.player.getHealth());
        this.player.m_6469_(HIT, 100F);
        // Once its attacker is dead, one update calms the golem.
        golem.m_8119_();
        assertFalse(golem.isAngry());
    }

    @Test
    void golemsSoundLikeTheirBlock() {
        // Index 1 is the dirt golem; set to RIVER, it sounds like rooted dirt.
        var golems = this.golems(this.level);
        ((DirtGolemEntity) golems.get(1)).setVariant(DirtGolemEntity.Variant.RIVER);
        var stone = "stone.hit stone.hit stone.step stone.break";
        var rooted = "rooted_dirt.hit rooted_dirt.hit rooted_dirt.step rooted_dirt.break";
        // The oak log golem steps with grass sounds but is hit and broken like wood, and the
        // endstone golem sounds like stone.
        assertEquals(List.of(stone, rooted, "sand.hit sand.hit sand.step sand.break", "wood.hit wood.hit grass.step wood.break", stone),
                golems.stream().map(GolemEntityTest::sounds).toList());
        String heard = "";
        // Fresh dirt golems sound like rooted dirt or like grass. After grass is mapped to
        // rooted_dirt all twenty match, and six distinct names show both kinds were heard.
        for (int i = 0; i < 20; i++) {
            heard += sounds(ModEntities.DIRT_GOLEM.get().m_20615_(this.level)) + " ";
        }
        assertEquals((rooted + " ").repeat(20), heard.replace("grass.", "rooted_dirt."));
        assertEquals(6, List.of(heard.split(" ")).stream().distinct().count());
    }

    @Test
    void golemsRegisterTheirGoals() {
        // Goals are listed as priority followed by class name; the endstone golem has
        // EndstoneMeleeAttackGoal at priority 1 in place of the panic goal.
        var calm = "0FloatGoal 1PanicGoal 2RandomStrollGoal 3LookAtPlayerGoal 4RandomLookAroundGoal";
        for (var golem : this.golems(this.level)) {
            assertEquals(golem instanceof EndstoneGolemEntity ? calm.replace("PanicGoal", "EndstoneMeleeAttackGoal") : calm,
                    golem.f_21345_.getAvailableGoals().stream().map(goal -> goal.getKey() + goal.getValue().getClass().getSimpleName()).collect(joining(" ")));
        }
    }
}
