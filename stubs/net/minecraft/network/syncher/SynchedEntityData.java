// Stand-in for Minecraft 1.20.1's SynchedEntityData: an entity's defined values by accessor.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

    /**
     * The serializer is ignored here.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        return (T) this.values.get(key);
    }

    /**
     * Redefining overwrites here; Minecraft throws on a duplicate.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        this.values.put(key, value);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        this.values.put(key, value);
    }
}
