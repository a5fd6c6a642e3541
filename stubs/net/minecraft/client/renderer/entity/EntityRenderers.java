// Stand-in for Minecraft 1.20.1's EntityRenderers: each entity type's renderer provider.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    private EntityRenderers() {
    }

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /**
     * Minecraft has no such method; an unregistered type throws NullPointerException here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityRenderer<T> create(EntityType<T> type, EntityRendererProvider.Context context) {
        return ((EntityRendererProvider<T>) PROVIDERS.get(type)).m_174009_(context);
    }
}
