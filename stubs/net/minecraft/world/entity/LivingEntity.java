// Stand-in for Minecraft 1.20.1's LivingEntity: health from its attributes, hurt, death, items in hand.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private static final byte BREAK_EVENT = 47;

    public int f_20919_;
    public boolean swinging;
    private final AttributeSupplier attributes;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;

    protected LivingEntity(EntityType<?> type, Level level, AttributeSupplier attributes) {
        super(type, level);
        this.attributes = attributes;
        this.health = (float) this.getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) {
        return this.attributes.getValue(attribute);
    }

    public float getHealth() {
        return this.health;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && this.health > 0.0F;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!this.m_6084_()) {
            return false;
        }
        // Damage comes straight off health, with none of Minecraft's armour, invulnerability ticks
        // or events.
        this.health = Math.max(0.0F, this.health - amount);
        if (this.health > 0.0F) {
            this.m_5496_(this.m_7975_(source), 1.0F, 1.0F);
        } else {
            this.m_5496_(this.m_5592_(), 1.0F, 1.0F);
            if (!this.m_9236_().m_5776_()) {
                this.m_7472_(source, 0, true);
            }
        }
        return true;
    }

    @Override
    public void m_8119_() {
        // Removal comes the next tick and f_20919_ never counts; Minecraft lets that death timer
        // reach 20 first.
        if (this.health <= 0.0F) {
            this.m_6153_();
        }
    }

    public void m_7380_(CompoundTag tag) {
    }

    public void m_7378_(CompoundTag tag) {
    }

    protected void m_6153_() {
        this.m_142687_(RemovalReason.KILLED);
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    /**
     * Nothing here calls it on death, unlike Minecraft.
     */
    protected void m_21226_() {
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return this.hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        this.hands[hand.ordinal()] = stack;
    }

    public void m_21190_(InteractionHand hand) {
        this.m_9236_().m_7605_(this, BREAK_EVENT);
    }

    public void m_6674_(InteractionHand hand) {
        this.swinging = true;
    }

    public boolean m_7327_(Entity target) {
        return target.m_6469_(new DamageSource(this), (float) this.getAttributeValue(Attributes.f_22281_));
    }
}
