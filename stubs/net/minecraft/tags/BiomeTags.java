// Stand-in for Minecraft 1.20.1's BiomeTags: the biome tags the mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> f_207605_ = create("is_river");
    public static final TagKey<Biome> f_207607_ = create("is_badlands");
    public static final TagKey<Biome> f_207609_ = create("is_taiga");
    public static final TagKey<Biome> f_207611_ = create("is_forest");

    private BiomeTags() {
    }

    private static TagKey<Biome> create(String path) {
        return TagKey.m_203882_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }
}
