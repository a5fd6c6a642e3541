/*
 * Registers five ForgeSpawnEggItems and the hammer in the golemwarfare namespace. Each spawn egg
 * gets a ModEntities RegistryObject rather than an EntityType, which lets the entity type be
 * looked up later instead of while the items are built. ModCreativeTabs lists all six items.
 */
package nt.golems.naturalgolems.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import nt.golems.naturalgolems.item.HammerItem;

public final class ModItems {
    private ModItems() {
    }

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "golemwarfare");

    /**
     * The two hex ints are the egg's base and spot colours. Every egg below follows the same
     * pattern.
     */
    public static final RegistryObject<Item> STONE_GOLEM_SPAWN_EGG = ITEMS.register("stone_golem_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.STONE_GOLEM, 0x7b7b7b, 0xcfcfcf, new Item.Properties()));

    public static final RegistryObject<Item> DIRT_GOLEM_SPAWN_EGG = ITEMS.register("dirt_golem_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.DIRT_GOLEM, 0x7a5b3a, 0xb68a5a, new Item.Properties()));

    public static final RegistryObject<Item> SAND_GOLEM_SPAWN_EGG = ITEMS.register("sand_golem_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.SAND_GOLEM, 0xd8c07a, 0x3f5a32, new Item.Properties()));

    public static final RegistryObject<Item> OAK_LOG_GOLEM_SPAWN_EGG = ITEMS.register("oak_log_golem_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.OAK_LOG_GOLEM, 0x7b5a34, 0x5c8b3a, new Item.Properties()));

    public static final RegistryObject<Item> ENDSTONE_GOLEM_SPAWN_EGG = ITEMS.register("endstone_golem_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.ENDSTONE_GOLEM, 0xd9d3a2, 0x7e63b9, new Item.Properties()));

    /**
     * HammerItem::new serves as the supplier, so one HammerItem is constructed when the registry
     * runs it.
     */
    public static final RegistryObject<Item> HAMMER = ITEMS.register("hammer", HammerItem::new);

    /**
     * Attaching to the event bus is what runs the suppliers above. Until then, .get() on these
     * entries has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
