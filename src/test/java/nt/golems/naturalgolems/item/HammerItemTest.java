/*
 * Loads the example host, then checks the registered hammer on a stone block state: 1F from
 * m_8102_, false from m_8096_, an undamaged stack after m_6813_, max damage 250, perspective
 * awareness, and a HammerItemRenderer supplied through its client extensions.
 */
package nt.golems.naturalgolems.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import nt.golems.naturalgolems.client.renderer.HammerItemRenderer;
import nt.golems.naturalgolems.example.ExampleHost;
import nt.golems.naturalgolems.registry.ModItems;

import org.junit.jupiter.api.Test;

final class HammerItemTest {
    /**
     * This is a field, not a local, because the initializeClient lambda stores into it and a
     * lambda cannot assign a local.
     */
    private Object renderer;

    @Test
    void hammerMinesAtSpeedOneWithoutDropsOrWearAndIsDrawnByItsRenderer() {
        ExampleHost.load();
        var hammer = (HammerItem) ModItems.HAMMER.get();
        var stack = new ItemStack(hammer);
        var stone = Blocks.STONE.defaultBlockState();
        assertEquals(1F, hammer.m_8102_(stack, stone));
        assertFalse(hammer.m_8096_(stone));
        hammer.m_6813_(stack, null, stone, null, null);
        assertEquals(0, stack.getDamageValue());
        assertEquals(250, hammer.getMaxDamage());
        assertTrue(hammer.isPerspectiveAware());
        hammer.initializeClient(extensions -> this.renderer = extensions.getCustomRenderer());
        assertInstanceOf(HammerItemRenderer.class, this.renderer);
    }
}
