/*
 * Defines a GeckoLib-animated pathfinding mob with no attack goal that can be stripped once by a
 * player holding an axe. The stripped state is a synced boolean saved under the "Stripped" key,
 * and it decides which single item drops on death. Two tick counters drive the animation
 * controller: a run clip after taking damage and a stripped clip after the axe use. On the side
 * where m_5776_ is false they are set and mirrored to the other side by entity event bytes handled
 * in m_7822_, then counted down in m_8119_. Removal after death waits 20 calls of m_6153_, and the
 * main controller stops during that time.
 */
package nt.golems.naturalgolems.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class OakLogGolemEntity extends PathfinderMob implements GeoEntity {
    /**
     * Synced flag behind isStripped and setStripped; m_8097_ gives it a false default, and the axe
     * interaction is the only code here that sets it true.
     */
    private static final EntityDataAccessor<Boolean> STRIPPED = SynchedEntityData.m_135353_(OakLogGolemEntity.class, EntityDataSerializers.f_135035_);

    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation RUN_ANIMATION = RawAnimation.begin().thenLoop("run");
    private static final RawAnimation STRIPPED_ANIMATION = RawAnimation.begin().thenPlay("stripped");

    /**
     * The run clip lasts 60 ticks and the stripped clip 20; each restarts from full when triggered
     * again.
     */
    private static final int RUN_ANIMATION_TICKS = 60;
    private static final int DEATH_ANIMATION_TICKS = 20;
    private static final int STRIPPED_ANIMATION_TICKS = 20;
    /**
     * Event ids broadcast through m_7605_ and matched in m_7822_; each matched id returns before
     * super, so it shadows any superclass use of that byte.
     */
    private static final byte RUN_ANIMATION_EVENT = 10;
    private static final byte STRIPPED_ANIMATION_EVENT = 12;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Per-side counters, not synced; each side relies on the event bytes to start its own copy.
     */
    private int runAnimationTicks;
    private int strippedAnimationTicks;

    public OakLogGolemEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 1;
        this.m_274367_(1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.18D)
                .m_22268_(Attributes.f_22278_, 0.25D)
                .m_22268_(Attributes.f_22277_, 16.0D);
    }

    public static boolean canSpawn(EntityType<OakLogGolemEntity> entityType, ServerLevelAccessor level,
                                   MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // No block or height check of its own; spawning rests entirely on m_217057_.
        return m_217057_(entityType, level, spawnType, pos, random);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // PanicGoal at speed 1.7 outranks strolling; the run-clip timer is set independently by
        // the damage handler.
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.7D));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(STRIPPED, false);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Delegates unchanged, so a new golem starts unstripped from the default in m_8097_.
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // m_7378_ reads the same "Stripped" key back through setStripped.
        tag.m_128379_("Stripped", this.isStripped());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setStripped(tag.m_128471_("Stripped"));
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        boolean hurt = super.m_6469_(damageSource, amount);
        // Every landed hit while m_6084_ holds restarts the 60-tick run clip, so repeated hits
        // keep it playing.
        if (hurt && this.m_6084_()) {
            this.playRunAnimation();
        }
        return hurt;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.runAnimationTicks > 0) {
            this.runAnimationTicks--;
        }
        // The counters run independently; when both are above zero, the controller's order makes
        // the stripped clip win.
        if (this.strippedAnimationTicks > 0) {
            this.strippedAnimationTicks--;
        }
    }

    @Override
    protected void m_6153_() {
        // f_20919_ rises once per call; at 20, where m_5776_ is false, the entity is removed as
        // KILLED and m_21226_ runs.
        this.f_20919_++;
        if (this.f_20919_ >= DEATH_ANIMATION_TICKS && !this.m_9236_().m_5776_()) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // Exactly one item drops, chosen by the stripped flag at death.
        this.m_19983_(new ItemStack(this.isStripped() ? Items.f_41845_ : Items.f_41837_, 1));
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack heldItem = player.m_21120_(hand);
        // Only an unstripped golem reacts, and only to an AxeItem; any other case goes to the
        // superclass.
        if (!this.isStripped() && heldItem.m_41720_() instanceof AxeItem) {
            // State, sound and tool wear change only where m_5776_ is false, so a single use
            // strips the golem once and costs one point of durability.
            if (!this.m_9236_().m_5776_()) {
                this.setStripped(true);
                this.playStrippedAnimation();
                // The callback runs m_21190_ on the hand that held the axe.
                heldItem.m_41622_(1, player, living -> living.m_21190_(hand));
                this.m_5496_(SoundEvents.f_11688_, 1.0F, 1.0F);
            }
            // Both sides return the same m_19078_ result, with m_5776_ as its argument.
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_6071_(player, hand);
    }

    public boolean isStripped() {
        return this.f_19804_.m_135370_(STRIPPED);
    }

    public void setStripped(boolean stripped) {
        this.f_19804_.m_135381_(STRIPPED, stripped);
    }

    /**
     * Starts the local count and, where m_5776_ is false, broadcasts the run event so m_7822_
     * elsewhere starts the same 60 ticks.
     */
    private void playRunAnimation() {
        this.runAnimationTicks = RUN_ANIMATION_TICKS;
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, RUN_ANIMATION_EVENT);
        }
    }

    /**
     * Same pattern as playRunAnimation, using the stripped id and a 20-tick count.
     */
    private void playStrippedAnimation() {
        this.strippedAnimationTicks = STRIPPED_ANIMATION_TICKS;
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, STRIPPED_ANIMATION_EVENT);
        }
    }

    @Override
    public void m_7822_(byte id) {
        if (id == RUN_ANIMATION_EVENT) {
            this.runAnimationTicks = RUN_ANIMATION_TICKS;
            return;
        }

        if (id == STRIPPED_ANIMATION_EVENT) {
            this.strippedAnimationTicks = STRIPPED_ANIMATION_TICKS;
            return;
        }

        super.m_7822_(id);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12634_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12634_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12630_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        // Volume 0.35 and pitch 0.95, whatever block was stepped on.
        this.m_5496_(SoundEvents.f_11992_, 0.35F, 0.95F);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // True for every distance; the argument is ignored.
        return true;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Checks in order: nothing while f_20919_ is above zero, then stripped, then run, then
        // walk if moving, otherwise idle; 5 is GeckoLib's transition length in ticks.
        controllers.add(new AnimationController<>(this, "main_controller", 5, state -> {
            if (f_20919_ > 0) {
                return PlayState.STOP;
            }
            if (strippedAnimationTicks > 0) {
                return state.setAndContinue(STRIPPED_ANIMATION);
            }
            if (runAnimationTicks > 0) {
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
        return cache;
    }
}
