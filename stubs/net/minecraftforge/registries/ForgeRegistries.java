// Stand-in for Minecraft Forge 47's ForgeRegistries: the registries the mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    private static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "entity_type"));
    private static final ResourceKey<Registry<Item>> ITEM_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "item"));

    /**
     * These give only a registry key; Forge's registries also hold and look up their entries.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> ENTITY_TYPE_KEY;
    public static final IForgeRegistry<Item> ITEMS = () -> ITEM_KEY;

    private ForgeRegistries() {
    }
}
