// Stand-in for Minecraft 1.20.1's Holder: a value with its key and tags.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();

    boolean m_203565_(ResourceKey<T> key);

    boolean m_203656_(TagKey<T> tag);

    /**
     * A plain record here; Minecraft's references are bound by their registry.
     */
    record Reference<T>(T value, ResourceKey<T> key, Set<TagKey<T>> tags) implements Holder<T> {
        @Override
        public T m_203334_() {
            return this.value;
        }

        @Override
        public boolean m_203565_(ResourceKey<T> key) {
            return this.key.equals(key);
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            return this.tags.contains(tag);
        }
    }
}
