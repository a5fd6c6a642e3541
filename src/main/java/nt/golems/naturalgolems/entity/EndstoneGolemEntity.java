/*
 * Defines a GeckoLib-animated pathfinding mob that turns angry at any living attacker that damages
 * it and then fights in melee. Anger is a synced boolean saved under the "Angry" key. The damage
 * handler sets it, and on the side where m_5776_ is false each tick realigns it with whether a
 * live target exists. Two tick counters, one for a surprise reaction and one for the attack swing,
 * count down in m_8119_ and drive the animation controller's choice of clip. The surprise counter
 * reaches the other side through an entity event byte, and the attack counter also freezes
 * horizontal movement until it runs out.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class EndstoneGolemEntity extends PathfinderMob implements GeoEntity {
    /**
     * Synced flag read by isAngry and the main animation controller; m_8097_ registers it with a
     * false default.
     */
    private static final EntityDataAccessor<Boolean> ANGRY = SynchedEntityData.m_135353_(EndstoneGolemEntity.class, EntityDataSerializers.f_135035_);

    private static final RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK_ANIMATION = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation RUN_ANIMATION = RawAnimation.begin().thenLoop("run");
    private static final RawAnimation SURPRISE_ANIMATION = RawAnimation.begin().thenPlay("surprise");
    private static final RawAnimation ATTACK_ANIMATION = RawAnimation.begin().thenPlay("attack");

    /**
     * Death removal waits for this many calls of m_6153_, counted in f_20919_.
     */
    private static final int DEATH_ANIMATION_TICKS = 20;
    private static final int SURPRISE_ANIMATION_TICKS = 10;
    private static final int ATTACK_ANIMATION_TICKS = 11;
    /**
     * Entity event id sent through m_7605_ and matched in m_7822_; since a matched id returns
     * before super, it shadows any superclass handling of the same byte.
     */
    private static final byte SURPRISE_ANIMATION_EVENT = 20;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Neither counter is synced: each side keeps its own, counts it down once per m_8119_ call,
     * and shows the matching clip while it is above zero.
     */
    private int surpriseAnimationTicks;
    private int attackAnimationTicks;

    public EndstoneGolemEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 1;
        this.m_274367_(1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22278_, 0.2D)
                .m_22268_(Attributes.f_22277_, 24.0D);
    }

    public static boolean canSpawn(EntityType<EndstoneGolemEntity> entityType, ServerLevelAccessor level,
                                   MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Positions whose m_123342_() is zero or below are rejected before any block is read.
        if (pos.m_123342_() <= 0) {
            return false;
        }

        BlockState below = level.m_8055_(pos.m_7495_());
        // The block below must be Blocks.f_50259_; because && short-circuits, m_217057_ is only
        // consulted when it is.
        return below.m_60713_(Blocks.f_50259_) && m_217057_(entityType, level, spawnType, pos, random);
    }

    @Override
    protected void m_8099_() {
        // Lower numbers win: only FloatGoal at 0 ranks above the custom melee goal, which outranks
        // strolling and looking.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new EndstoneMeleeAttackGoal());
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.9D));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANGRY, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Anger survives saving; m_7378_ reads the same "Angry" key back through setAngry.
        tag.m_128379_("Angry", this.isAngry());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setAngry(tag.m_128471_("Angry"));
    }

    @Override
    public boolean m_6469_(DamageSource damageSource, float amount) {
        // Anger changes only when the superclass reports the hit landed and m_6084_ is still true
        // afterwards. A non-living or self-caused source still returns true, with anger left as it
        // was.
        boolean hurt = super.m_6469_(damageSource, amount);
        if (hurt && this.m_6084_()) {
            if (damageSource.m_7639_() instanceof LivingEntity attacker && attacker != this) {
                // Anger is read before setAngry, so the surprise clip plays only on the change
                // from calm to angry; later hits retarget without replaying it.
                boolean wasAngry = this.isAngry();
                this.m_6710_(attacker);
                this.setAngry(true);
                if (!wasAngry) {
                    this.playSurpriseAnimation();
                }
            }
            return true;
        }

        return hurt;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.surpriseAnimationTicks > 0) {
            this.surpriseAnimationTicks--;
        }

        // While a swing is counting down, navigation stops and x and z motion are zeroed every
        // tick, keeping only the vertical component, so the mob holds still for the 11 ticks.
        if (this.attackAnimationTicks > 0) {
            this.m_21573_().m_26573_();
            this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
            this.attackAnimationTicks--;
        }

        // Anger follows the target: with no target, or one whose m_6084_ is false, it clears on
        // the next tick. The comparison avoids rewriting the synced value when it already matches.
        if (!this.m_9236_().m_5776_()) {
            LivingEntity target = this.m_5448_();
            boolean shouldBeAngry = target != null && target.m_6084_();
            if (this.isAngry() != shouldBeAngry) {
                this.setAngry(shouldBeAngry);
            }
        }
    }

    @Override
    protected void m_6153_() {
        // Once f_20919_ reaches 20 and m_5776_ is false, the entity is removed as KILLED and
        // m_21226_ runs; the main controller has stopped since the first increment.
        this.f_20919_++;
        if (this.f_20919_ >= DEATH_ANIMATION_TICKS && !this.m_9236_().m_5776_()) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    @Override
    protected void m_7472_(DamageSource damageSource, int looting, boolean recentlyHit) {
        super.m_7472_(damageSource, looting, recentlyHit);
        // The bound is 2 plus looting, with negative looting clamped to 0: looting 0 gives bound
        // 2, looting 3 gives bound 5, and the count is 1 plus the drawn value.
        int count = 1 + this.f_19796_.m_188503_(2 + Math.max(looting, 0));
        this.m_19983_(new ItemStack(Items.f_42102_, count));
    }

    public boolean isAngry() {
        return this.f_19804_.m_135370_(ANGRY);
    }

    public void setAngry(boolean angry) {
        this.f_19804_.m_135381_(ANGRY, angry);
    }

    /**
     * Sets the counter locally and, where m_5776_ is false, broadcasts the event byte so m_7822_
     * on the other side starts the same 10-tick count.
     */
    private void playSurpriseAnimation() {
        this.surpriseAnimationTicks = SURPRISE_ANIMATION_TICKS;
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, SURPRISE_ANIMATION_EVENT);
        }
    }

    /**
     * The swing clip goes through GeckoLib's trigger on attack_controller instead of an entity
     * event; the counter gates the next swing and movement.
     */
    private void playAttackAnimation() {
        this.attackAnimationTicks = ATTACK_ANIMATION_TICKS;
        this.triggerAnim("attack_controller", "attack");
    }

    @Override
    public void m_7822_(byte id) {
        // Only the surprise id is consumed here; every other id reaches the superclass.
        if (id == SURPRISE_ANIMATION_EVENT) {
            this.surpriseAnimationTicks = SURPRISE_ANIMATION_TICKS;
            return;
        }

        super.m_7822_(id);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12446_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12446_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12442_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState blockState) {
        // Volume 0.35 and pitch 0.9, whatever block was stepped on.
        this.m_5496_(SoundEvents.f_12450_, 0.35F, 0.9F);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // True for every distance; the argument is ignored.
        return true;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The first matching check wins: nothing while f_20919_ is above zero, then surprise, then
        // run when angry and moving, walk when angry and standing, walk when moving, otherwise
        // idle. The 5 is GeckoLib's transition length in ticks.
        controllers.add(new AnimationController<>(this, "main_controller", 5, state -> {
            if (f_20919_ > 0) {
                return PlayState.STOP;
            }

            if (surpriseAnimationTicks > 0) {
                return state.setAndContinue(SURPRISE_ANIMATION);
            }

            if (isAngry() && state.isMoving()) {
                return state.setAndContinue(RUN_ANIMATION);
            }

            if (isAngry()) {
                return state.setAndContinue(WALK_ANIMATION);
            }

            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIMATION);
            }

            return state.setAndContinue(IDLE_ANIMATION);
        }));

        // The handler always returns STOP, so this controller plays only the triggered "attack"
        // clip that playAttackAnimation requests.
        controllers.add(new AnimationController<GeoEntity>(this, "attack_controller", state -> PlayState.STOP)
                .triggerableAnim("attack", ATTACK_ANIMATION)
                .receiveTriggeredAnimations());
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Inner class so the goal can read and start the enclosing entity's attackAnimationTicks;
     * super receives speed 1.4 and true.
     */
    private final class EndstoneMeleeAttackGoal extends MeleeAttackGoal {
        private EndstoneMeleeAttackGoal() {
            super(EndstoneGolemEntity.this, 1.4D, true);
        }

        @Override
        protected void m_6739_(LivingEntity enemy, double distanceToEnemySqr) {
            // No new swing starts until the previous 11-tick swing has counted down, even when the
            // range and m_25564_ checks would pass.
            if (attackAnimationTicks > 0) {
                return;
            }

            // A hit needs distanceToEnemySqr within m_6639_(enemy) and m_25564_ to hold. Then
            // m_25563_ runs first, the main hand swings, the clip and counter start, and m_7327_
            // strikes the enemy.
            if (distanceToEnemySqr <= m_6639_(enemy) && this.m_25564_()) {
                this.m_25563_();
                EndstoneGolemEntity.this.m_6674_(InteractionHand.MAIN_HAND);
                playAttackAnimation();
                EndstoneGolemEntity.this.m_7327_(enemy);
            }
        }
    }
}
