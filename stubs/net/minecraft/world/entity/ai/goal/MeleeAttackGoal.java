// Stand-in for Minecraft 1.20.1's MeleeAttackGoal: with a live target, counts down its cooldown and checks the attack.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private static final int ATTACK_INTERVAL = 20;

    protected final PathfinderMob mob;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
    }

    /**
     * No looking or pathing here.
     */
    @Override
    public void tick() {
        LivingEntity target = this.mob.m_5448_();
        if (target != null && target.m_6084_()) {
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.m_6739_(target, this.mob.distanceToSqr(target));
        }
    }

    /**
     * Empty here, so nothing attacks; Minecraft's swings and hurts the target in reach when off
     * cooldown.
     */
    protected void m_6739_(LivingEntity enemy, double distToEnemySqr) {
    }

    protected double m_6639_(LivingEntity enemy) {
        float width = this.mob.getBbWidth() * 2.0F;
        return width * width + enemy.getBbWidth();
    }

    protected boolean m_25564_() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected void m_25563_() {
        this.ticksUntilNextAttack = ATTACK_INTERVAL;
    }
}
