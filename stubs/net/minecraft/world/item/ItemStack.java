// Stand-in for Minecraft 1.20.1's ItemStack: an item, a count and its wear.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return this.item;
    }

    public int getCount() {
        return this.count;
    }

    public int getDamageValue() {
        return this.damage;
    }

    /**
     * No Unbreaking, creative or client check, and the count drops before onBroken; Minecraft
     * calls onBroken first.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (this.item.getMaxDamage() <= 0) {
            return;
        }
        this.damage += amount;
        if (this.damage >= this.item.getMaxDamage()) {
            this.count--;
            this.damage = 0;
            onBroken.accept(entity);
        }
    }
}
