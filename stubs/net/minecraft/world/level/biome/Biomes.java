// Stand-in for Minecraft 1.20.1's Biomes: the biome keys the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these six biome keys exist here; Minecraft defines many more.
 */
public abstract class Biomes {
    public static final ResourceKey<Biome> f_48159_ = create("badlands");
    public static final ResourceKey<Biome> f_48194_ = create("eroded_badlands");
    public static final ResourceKey<Biome> f_48203_ = create("desert");
    public static final ResourceKey<Biome> f_186753_ = create("wooded_badlands");
    public static final ResourceKey<Biome> f_186755_ = create("grove");
    public static final ResourceKey<Biome> f_186767_ = create("windswept_forest");

    private static ResourceKey<Biome> create(String path) {
        return ResourceKey.create(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
