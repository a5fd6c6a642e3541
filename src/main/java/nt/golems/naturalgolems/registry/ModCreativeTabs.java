/*
 * Registers one creative mode tab in the golemwarfare namespace, with its icon and contents taken
 * from ModItems. The builder is a supplier that the DeferredRegister runs only after
 * register(IEventBus) attaches it. Each `.get()` inside it needs the ModItems entries to be
 * registered by that time.
 */
package nt.golems.naturalgolems.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    private ModCreativeTabs() {
    }

    /**
     * Uses the same namespace as ModItems and ModEntities, so all of the mod's entries share one
     * id prefix.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "golemwarfare");

    /**
     * The icon is a fresh stack of the hammer. The contents lambda passes the hammer first and
     * then five spawn eggs to output, in the order listed.
     */
    public static final RegistryObject<CreativeModeTab> GOLEM_WARFARE_TAB = CREATIVE_MODE_TABS.register("golem_warfare", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.golemwarfare.golem_warfare"))
            .m_257737_(() -> new ItemStack(ModItems.HAMMER.get()))
            .m_257501_((parameters, output) -> {
                output.m_246326_(ModItems.HAMMER.get());
                output.m_246326_(ModItems.DIRT_GOLEM_SPAWN_EGG.get());
                output.m_246326_(ModItems.STONE_GOLEM_SPAWN_EGG.get());
                output.m_246326_(ModItems.SAND_GOLEM_SPAWN_EGG.get());
                output.m_246326_(ModItems.OAK_LOG_GOLEM_SPAWN_EGG.get());
                output.m_246326_(ModItems.ENDSTONE_GOLEM_SPAWN_EGG.get());
            })
            .m_257652_());

    /**
     * Until this is called, GOLEM_WARFARE_TAB is never filled.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
