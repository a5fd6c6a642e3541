/*
 * Defines a GeckoLib-animated pathfinding mob that carries one synced integer, the ordinal of its
 * Variant. The variant is picked from the biome when the mob first spawns, saved by name, and used
 * to pick the item it drops. A separate counter, runAnimationTicks, is armed when a hit lands, is
 * counted down in m_8119_, and makes the animation controller play the run loop. The controller
 * checks f_20919_ first, so once m_6153_ starts raising it all animation stops, and after 20
 * counts the entity is removed. canSpawn limits placement by the block under the position.
 */
package nt.golems.naturalgolems.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class SandGolemEntity extends PathfinderMob implements GeoEntity {
    /**
     * Holds a Variant ordinal rather than the enum, so getVariant must map it back through
     * byOrdinal, which turns any out-of-range value into SAND.
     */
    private static final EntityDataAccessor<Integer> VARIANT =
            SynchedEntityData.m_135353_(SandGolemEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Each animation loops until the controller picks another one; the controller sets one again
     * on every evaluation.
     */
    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation RUN_ANIMATION = RawAnimation.begin().thenLoop("run");

    /**
     * Run length in m_8119_ calls: a hit sets the counter to 60 and 60 decrements bring it to 0. A
     * second hit in the meantime restarts it at 60.
     */
    private static final int RUN_ANIMATION_TICKS = 60;
    /**
     * Number of m_6153_ calls before removal. Any nonzero f_20919_ already stops the controller
     * before this count is reached.
     */
    private static final int DEATH_ANIMATION_TICKS = 20;
    /**
     * Byte sent through m_7605_ and matched in m_7822_; both places read this one constant.
     */
    private static final byte RUN_ANIMATION_EVENT = 10;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private int runAnimationTicks;

    public SandGolemEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 1;
        this.m_274367_(1.0F);
    }

    /**
     * Starts from Mob.m_21552_ and sets four attributes to fixed values; the caller gets the
     * builder, not a finished supplier.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.18)
                .m_22268_(Attributes.f_22278_, 0.15)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /**
     * Local checks run first, and only a position that passes them reaches m_217057_.
     */
    public static boolean canSpawn(
            EntityType<SandGolemEntity> entityType,
            ServerLevelAccessor level,
            MobSpawnType spawnType,
            BlockPos pos,
            RandomSource random
    ) {
        // Positions where m_45527_ is false are rejected outright; the stone golem rejects the
        // opposite case.
        if (!level.m_45527_(pos)) {
            return false;
        }

        BlockState below = level.m_8055_(pos.m_7495_());
        // The ground is the block at pos.m_7495_(), and it must match one of four listed blocks
        // under m_60713_.
        boolean validGround = below.m_60713_(Blocks.f_49992_) || below.m_60713_(Blocks.f_49993_) || below.m_60713_(Blocks.f_50062_) || below.m_60713_(Blocks.f_50394_);
        return validGround && m_217057_(entityType, level, spawnType, pos, random);
    }

    @Override
    protected void m_8099_() {
        // Five goals take priorities 0 to 4. PanicGoal runs at a speed factor of 1.35,
        // RandomStrollGoal at 0.9, and LookAtPlayerGoal watches Player within 6.0.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // SAND is the default a mob keeps if m_6518_ never runs and no Variant key is loaded.
        this.f_19804_.m_135372_(VARIANT, Variant.SAND.ordinal());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stores the enum name, not the ordinal, so saved mobs keep their variant even if the
        // constants are reordered.
        tag.m_128359_("Variant", this.getVariant().name());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without a Variant key the current value stays. A name that is present but unknown falls
        // back to SAND through byName.
        if (tag.m_128441_("Variant")) {
            this.setVariant(Variant.byName(tag.m_128461_("Variant")));
        }
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            @Nullable SpawnGroupData spawnGroupData,
            @Nullable CompoundTag tag
    ) {
        // Super runs first and its result is returned unchanged; the variant then comes from the
        // biome at m_20183_().
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        this.setVariant(Variant.fromBiome(level, this.m_20183_()));
        return data;
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        boolean hurt = super.m_6469_(damageSource, amount);
        // Only a hit that super accepted, and after which m_6084_ is still true, starts the run
        // animation.
        if (hurt && this.m_6084_()) {
            this.playRunAnimation();
        }
        return hurt;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Stops at zero, so the counter never goes negative and the run check in the controller
        // turns false.
        if (this.runAnimationTicks > 0) {
            this.runAnimationTicks--;
        }
    }

    @Override
    protected void m_6153_() {
        // Replaces the base handling. f_20919_ rises on every call, but m_142687_ with KILLED and
        // m_21226_ run only once it reaches 20 and only while m_5776_ is false.
        this.f_20919_++;
        if (this.f_20919_ >= DEATH_ANIMATION_TICKS && !this.m_9236_().m_5776_()) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    private void playRunAnimation() {
        // Sets the counter here and, when m_5776_ is false, also sends RUN_ANIMATION_EVENT, so
        // m_7822_ sets the same counter wherever that byte arrives.
        this.runAnimationTicks = RUN_ANIMATION_TICKS;
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, RUN_ANIMATION_EVENT);
        }
    }

    @Override
    public void m_7822_(byte id) {
        // Consumes byte 10 without passing it on; every other id goes to super.
        if (id == RUN_ANIMATION_EVENT) {
            this.runAnimationTicks = RUN_ANIMATION_TICKS;
            return;
        }
        super.m_7822_(id);
    }

    public Variant getVariant() {
        return Variant.byOrdinal(this.f_19804_.m_135370_(VARIANT));
    }

    public void setVariant(Variant variant) {
        this.f_19804_.m_135381_(VARIANT, variant.ordinal());
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // After super's drops, exactly one item of the variant's drop is always added.
        this.m_19983_(new ItemStack(this.getVariant().getDrop(), 1));

        // The extra stack size comes from f_19796_ with bound 3; a draw of zero adds no second
        // stack.
        int cactusCount = this.f_19796_.m_188503_(3);
        if (cactusCount > 0) {
            this.m_19983_(new ItemStack(Items.f_41982_, cactusCount));
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        // The same SoundEvent serves both m_7515_ and m_7975_.
        return SoundEvents.f_12333_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12333_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12331_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        // Ignores pos and blockState and always plays f_12335_ with 0.35F and 0.95F.
        this.m_5496_(SoundEvents.f_12335_, 0.35F, 0.95F);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns true for every distance.
        return true;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transitions take 5 ticks. Checks go in order: nonzero f_20919_ stops, then a live run
        // counter, then walk if isMoving, else idle. For example, a moving mob hit 10 ticks ago
        // still shows run, not walk.
        controllers.add(new AnimationController<>(this, "main_controller", 5, state -> {
            if (this.f_20919_ > 0) {
                return PlayState.STOP;
            }
            if (this.runAnimationTicks > 0) {
                return state.setAndContinue(RUN_ANIMATION);
            }
            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIMATION);
            }
            return state.setAndContinue(IDLE_ANIMATION);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Each constant carries the item dropped on death; VARIANT stores the ordinal and the save tag
     * stores the name.
     */
    public enum Variant {
        SAND(Items.f_41830_),
        RED_SAND(Items.f_41831_);

        private final Item drop;

        Variant(Item drop) {
            this.drop = drop;
        }

        public Item getDrop() {
            return this.drop;
        }

        public static Variant fromBiome(ServerLevelAccessor level, BlockPos pos) {
            Holder<Biome> biome = level.m_204166_(pos);
            // Only biomes in tag f_207607_ give RED_SAND; any other biome gives SAND.
            if (biome.m_203656_(BiomeTags.f_207607_)) {
                return RED_SAND;
            }
            return SAND;
        }

        public static Variant byOrdinal(int ordinal) {
            Variant[] values = values();
            // Guards the synced int: -1 or 2, for example, gives SAND instead of an
            // ArrayIndexOutOfBoundsException.
            if (ordinal < 0 || ordinal >= values.length) {
                return SAND;
            }
            return values[ordinal];
        }

        public static Variant byName(String name) {
            // The match ignores case, so "red_sand" gives RED_SAND; a null or unmatched name falls
            // through to SAND, since equalsIgnoreCase(null) is false.
            for (Variant variant : values()) {
                if (variant.name().equalsIgnoreCase(name)) {
                    return variant;
                }
            }
            return SAND;
        }
    }
}
