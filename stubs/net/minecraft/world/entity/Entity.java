// Stand-in for Minecraft 1.20.1's Entity: position, movement, synched data, sounds and removal; nothing moves or turns by itself.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random here, so runs repeat; Minecraft seeds each entity
        // randomly.
        this.f_19796_ = RandomSource.create(level.f_46441_.m_188503_(Integer.MAX_VALUE));
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    public void m_8119_() {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_7822_(byte id) {
    }

    /**
     * Silent here; Minecraft plays the block's step sound.
     */
    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public void stepOnGround() {
        BlockPos below = this.m_20183_().m_7495_();
        this.m_7355_(below, this.level.m_8055_(below));
    }

    /**
     * Ignored here; Minecraft stores the step height.
     */
    public void m_274367_(float maxUpStep) {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public float getBbWidth() {
        return this.type.getWidth();
    }

    public Level m_9236_() {
        return this.level;
    }

    public BlockPos m_20183_() {
        return new BlockPos(Mth.m_14107_(this.x), Mth.m_14107_(this.y), Mth.m_14107_(this.z));
    }

    public boolean m_6084_() {
        return this.removalReason == null;
    }

    public void m_142687_(RemovalReason reason) {
        this.removalReason = reason;
        this.level.entities().remove(this);
    }

    public RemovalReason getRemovalReason() {
        return this.removalReason;
    }

    /**
     * Only recorded in the level here, with volume and pitch ignored.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (sound != null) {
            this.level.sounds().add(sound);
        }
    }

    public ItemEntity m_19998_(ItemLike item) {
        return this.m_19983_(new ItemStack(item));
    }

    /**
     * Always spawns here; Minecraft gives null for an empty stack or a client level.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity entity = new ItemEntity(this.level, stack);
        entity.m_7678_(this.x, this.y, this.z, 0.0F, 0.0F);
        this.level.m_7967_(entity);
        return entity;
    }

    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public final double m_20185_() {
        return this.x;
    }

    public final double m_20189_() {
        return this.z;
    }

    public double distanceToSqr(Entity other) {
        double dx = this.x - other.x;
        double dy = this.y - other.y;
        double dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public enum RemovalReason {
        KILLED
    }
}
