// Stand-in for Minecraft 1.20.1's DiggerItem: a tool worn by one for each block it mines.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        // Wears even on instant-break blocks, unlike Minecraft.
        stack.m_41622_(1, miningEntity, entity -> entity.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
