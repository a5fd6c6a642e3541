// Stand-in for Minecraft Forge 47's RegisterEvent: one registry's registration, collecting its entries by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<?> registryKey;
    private final Map<ResourceLocation, Object> entries = new LinkedHashMap<>();

    public RegisterEvent(ResourceKey<?> registryKey) {
        this.registryKey = registryKey;
    }

    public ResourceKey<?> getRegistryKey() {
        return this.registryKey;
    }

    /**
     * Forge's RegisterEvent has no such map; entries go in through its register methods.
     */
    public Map<ResourceLocation, Object> getEntries() {
        return this.entries;
    }
}
