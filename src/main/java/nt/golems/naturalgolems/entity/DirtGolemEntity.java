/*
 * Defines a wandering dirt golem whose look, drops and sounds depend on a variant chosen from the
 * biome and on two flower flags. The variant and flags live in synced entity data, are chosen in
 * m_6518_ at spawn, are saved and loaded through the CompoundTag hooks, and are read by the
 * renderer's layers. A hit starts a run animation: playRunAnimation sets a tick counter and
 * broadcasts an entity event, m_7822_ sets the same counter on receipt, and m_8119_ counts it
 * down. The animation controller reads that counter to choose between run, walk and idle. Removal
 * after death waits for the death animation.
 */
package nt.golems.naturalgolems.entity;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biomes;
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

public final class DirtGolemEntity extends PathfinderMob implements GeoEntity {
    /**
     * The variant is synced as its ordinal, while saves store its name, so reordering Variant does
     * not break saved golems.
     */
    private static final EntityDataAccessor<Integer> VARIANT = SynchedEntityData.m_135353_(DirtGolemEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> HAS_POPPY = SynchedEntityData.m_135353_(DirtGolemEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> HAS_DANDELION = SynchedEntityData.m_135353_(DirtGolemEntity.class, EntityDataSerializers.f_135035_);

    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation RUN_ANIMATION = RawAnimation.begin().thenLoop("run");

    /**
     * Each new hit resets the counter to 60 instead of adding to it.
     */
    private static final int RUN_ANIMATION_TICKS = 60;
    private static final int DEATH_ANIMATION_TICKS = 20;
    /**
     * Entity event id sent by playRunAnimation and caught in m_7822_. Any event with this id never
     * reaches super.m_7822_.
     */
    private static final byte RUN_ANIMATION_EVENT = 10;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private int runAnimationTicks;

    public DirtGolemEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 1;
        this.m_274367_(1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.19)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    /**
     * A spot passes only if m_45527_ holds for pos or pos.m_7494_() and the block below is one of
     * the five listed blocks. Only then does the shared m_217057_ check decide.
     */
    public static boolean canSpawn(EntityType<DirtGolemEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        if (!level.m_45527_(pos) && !level.m_45527_(pos.m_7494_())) return false;
        BlockState below = level.m_8055_(pos.m_7495_());
        boolean validGround = below.m_60713_(Blocks.f_50440_)
                || below.m_60713_(Blocks.f_50493_)
                || below.m_60713_(Blocks.f_50546_)
                || below.m_60713_(Blocks.f_50599_)
                || below.m_60713_(Blocks.f_220864_);
        return validGround && m_217057_(entityType, level, spawnType, pos, random);
    }

    protected void m_8099_() {
        // Lower numbers take precedence, so panic at speed 1.35 overrides strolling at 0.9.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.35));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.9));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    protected void m_8097_() {
        // super must register its entries first. These defaults make a fresh golem GRASSY with no
        // flowers until m_6518_ or m_7378_ overwrites them.
        super.m_8097_();
        this.f_19804_.m_135372_(VARIANT, Variant.GRASSY.ordinal());
        this.f_19804_.m_135372_(HAS_POPPY, false);
        this.f_19804_.m_135372_(HAS_DANDELION, false);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Variant", this.getVariant().name());
        tag.m_128379_("HasPoppy", this.hasPoppy());
        tag.m_128379_("HasDandelion", this.hasDandelion());
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // If the Variant key is missing, the current value is kept. An unrecognised name falls
        // back to GRASSY through byName.
        if (tag.m_128441_("Variant")) this.setVariant(Variant.byName(tag.m_128461_("Variant")));
        this.setHasPoppy(tag.m_128471_("HasPoppy"));
        this.setHasDandelion(tag.m_128471_("HasDandelion"));
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        Variant variant = Variant.fromBiome(level, this.m_20183_());
        this.setVariant(variant);
        if (variant == Variant.GRASSY) {
            // Each flower has its own 0.35 chance. A grassy golem therefore gets both with chance
            // 0.35 × 0.35 ≈ 0.12 and neither with 0.65 × 0.65 ≈ 0.42.
            this.setHasPoppy(this.f_19796_.m_188501_() < 0.35F);
            this.setHasDandelion(this.f_19796_.m_188501_() < 0.35F);
        } else {
            // The flags are cleared for the other variants because m_7472_ drops flowers whenever
            // a flag is set, whatever the variant.
            this.setHasPoppy(false);
            this.setHasDandelion(false);
        }
        return data;
    }

    public boolean m_6469_(DamageSource damageSource, float amount) {
        boolean hurt = super.m_6469_(damageSource, amount);
        // The run animation starts only if the super call reports the hit landed and m_6084_ also
        // holds.
        if (hurt && this.m_6084_()) this.playRunAnimation();
        return hurt;
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.runAnimationTicks > 0) --this.runAnimationTicks;
    }

    // Removes the entity only after the death animation has had time to play.
    protected void m_6153_() {
        // Once f_20919_ is above zero, the animation controller returns STOP from its first check.
        ++this.f_20919_;
        // Removal and m_21226_ happen only where m_5776_ is false, the same side that broadcasts
        // the run event.
        if (this.f_20919_ >= DEATH_ANIMATION_TICKS && !this.m_9236_().m_5776_()) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    // Starts the run animation locally and tells clients to do the same.
    private void playRunAnimation() {
        this.runAnimationTicks = RUN_ANIMATION_TICKS;
        // Only the side where m_5776_ is false broadcasts. Receivers set the counter in m_7822_
        // and do not rebroadcast.
        if (!this.m_9236_().m_5776_()) this.m_9236_().m_7605_(this, RUN_ANIMATION_EVENT);
    }

    public void m_7822_(byte id) {
        if (id == RUN_ANIMATION_EVENT) {
            this.runAnimationTicks = RUN_ANIMATION_TICKS;
            return;
        }
        super.m_7822_(id);
    }

    public Variant getVariant() {
        // byOrdinal maps an out-of-range synced value to GRASSY instead of throwing.
        return Variant.byOrdinal(this.f_19804_.m_135370_(VARIANT));
    }

    public void setVariant(Variant variant) {
        this.f_19804_.m_135381_(VARIANT, variant.ordinal());
    }

    public boolean hasGrassOverlay() {
        // This one check controls the grass and flower layers and every sound choice below.
        return this.getVariant() == Variant.GRASSY;
    }

    public boolean hasPoppy() {
        return this.f_19804_.m_135370_(HAS_POPPY);
    }

    public void setHasPoppy(boolean value) {
        this.f_19804_.m_135381_(HAS_POPPY, value);
    }

    public boolean hasDandelion() {
        return this.f_19804_.m_135370_(HAS_DANDELION);
    }

    public void setHasDandelion(boolean value) {
        this.f_19804_.m_135381_(HAS_DANDELION, value);
    }

    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // One roll picks exactly one main drop: below 0.05 gives f_42404_ (5%), 0.05 up to 0.25
        // gives primaryDrop (20%), and anything else gives f_42329_ (75%). RIVER's primaryDrop is
        // also f_42329_, so a river golem drops it on 95% of rolls.
        float roll = this.f_19796_.m_188501_();
        if (roll < 0.05F) this.m_19998_(Items.f_42404_);
        else if (roll < 0.25F) this.m_19998_(this.getVariant().primaryDrop);
        else this.m_19998_(Items.f_42329_);
        // Flower drops come on top of the roll and do not depend on it.
        if (this.hasPoppy()) this.m_19998_(Items.f_41940_);
        if (this.hasDandelion()) this.m_19998_(Items.f_41939_);
    }

    protected SoundEvent m_7515_() {
        // Only grassy golems mix sounds, taking the first event whenever m_188499_ returns true;
        // other variants always use the second.
        return this.hasGrassOverlay() && this.f_19796_.m_188499_() ? SoundEvents.f_11990_ : SoundEvents.f_144208_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return this.hasGrassOverlay() && this.f_19796_.m_188499_() ? SoundEvents.f_11990_ : SoundEvents.f_144208_;
    }

    protected SoundEvent m_5592_() {
        return this.hasGrassOverlay() && this.f_19796_.m_188499_() ? SoundEvents.f_11988_ : SoundEvents.f_144206_;
    }

    protected void m_7355_(BlockPos pos, BlockState blockState) {
        SoundEvent sound = this.hasGrassOverlay() && this.f_19796_.m_188499_() ? SoundEvents.f_11992_ : SoundEvents.f_144210_;
        // blockState is ignored, so the step sound depends only on the variant and the random
        // pick.
        this.m_5496_(sound, 0.35F, 0.95F);
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main_controller", 5, state -> {
            // Death takes precedence over run, walk and idle.
            if (this.f_20919_ > 0) return PlayState.STOP;
            // Run outranks walk and idle, so a hit golem plays run for 60 ticks even while
            // standing still.
            if (this.runAnimationTicks > 0) return state.setAndContinue(RUN_ANIMATION);
            return state.isMoving() ? state.setAndContinue(WALK_ANIMATION) : state.setAndContinue(IDLE_ANIMATION);
        }));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public enum Variant {
        RIVER(Items.f_42329_),
        COARSE(Items.f_42382_),
        GRASSY(Blocks.f_50440_.m_5456_());

        private final Item primaryDrop;

        Variant(Item primaryDrop) {
            this.primaryDrop = primaryDrop;
        }

        public static Variant fromBiome(ServerLevelAccessor level, BlockPos pos) {
            // The tag f_207605_ is checked first, so a biome matching both tags becomes RIVER;
            // anything unmatched becomes GRASSY.
            if (level.m_204166_(pos).m_203656_(BiomeTags.f_207605_)) return RIVER;
            if (level.m_204166_(pos).m_203656_(BiomeTags.f_207609_) || level.m_204166_(pos).m_203565_(Biomes.f_186755_) || level.m_204166_(pos).m_203565_(Biomes.f_186767_)) return COARSE;
            return GRASSY;
        }

        public static Variant byOrdinal(int ordinal) {
            Variant[] values = values();
            // Negative or too-large ordinals, such as 3 with three constants, give GRASSY.
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : GRASSY;
        }

        public static Variant byName(String name) {
            // The match ignores case, so "grassy" finds GRASSY. A null or unknown name also falls
            // back to GRASSY.
            for (Variant variant : values()) if (variant.name().equalsIgnoreCase(name)) return variant;
            return GRASSY;
        }
    }
}
