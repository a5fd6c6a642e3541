/*
 * Defines a hammer that is both an iron-tier PickaxeItem and a GeckoLib GeoItem, drawn on the
 * client by HammerItemRenderer. Its three overridden PickaxeItem methods return fixed values
 * whatever stack, block state or entity they get. GeckoLib reads this item's animation state
 * through the cache created with the item, and no controllers are added to it.
 */
package nt.golems.naturalgolems.item;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import nt.golems.naturalgolems.client.renderer.HammerItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class HammerItem extends PickaxeItem implements GeoItem {
    /**
     * Built once per HammerItem with the item itself as the animatable, and handed back unchanged
     * by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public HammerItem() {
        // Passes 1 and -2.8f to PickaxeItem with the iron tier, and gives the Properties the value
        // of Tiers.IRON.m_6609_() through m_41503_.
        super(Tiers.IRON, 1, -2.8f, new Item.Properties().m_41503_(Tiers.IRON.m_6609_()));
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        // Constant result: every stack and block state gets 1f.
        return 1f;
    }

    @Override
    public boolean m_8096_(BlockState blockState) {
        // No block state ever makes this true.
        return false;
    }

    @Override
    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miningEntity) {
        // Returns false on every call and does nothing with the level, position or entity it is
        // given.
        return false;
    }

    /**
     * Left empty, so the item adds no animation controllers.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean isPerspectiveAware() {
        return true;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built on the first getCustomRenderer call and the same instance is
        // reused on later calls.
        consumer.accept(new IClientItemExtensions() {
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new HammerItemRenderer();
                }
                return renderer;
            }
        });
    }
}
