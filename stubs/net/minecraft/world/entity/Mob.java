// Stand-in for Minecraft 1.20.1's Mob: goals, target, experience, spawn rule and interaction.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    protected int f_21364_;
    private final PathNavigation navigation = new PathNavigation();
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level, type.getAttributes());
        // Goals register on client levels too; Minecraft's Mob skips this client-side.
        this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22277_, 16.0D);
    }

    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Any non-air block below passes; Minecraft asks that block whether the type may spawn on
        // it.
        return spawnType == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).isAir();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_6084_()) {
            this.f_21345_.tick();
        }
    }

    protected void m_8099_() {
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    public void playAmbientSound() {
        this.m_5496_(this.m_7515_(), 1.0F, 1.0F);
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        return spawnGroupData;
    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    @Override
    protected void m_21226_() {
        // One orb holds all of f_21364_; Minecraft splits experience across orbs.
        this.m_9236_().m_7967_(new ExperienceOrb(this, this.f_21364_));
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity m_5448_() {
        return this.target;
    }

    public PathNavigation m_21573_() {
        return this.navigation;
    }
}
