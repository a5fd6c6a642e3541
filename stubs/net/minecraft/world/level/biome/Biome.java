// Stand-in for Minecraft 1.20.1's Biome: base temperature, grass colour and foliage colour.
package net.minecraft.world.level.biome;

public final class Biome {
    private final float baseTemperature;
    private final int grassColor;
    private final int foliageColor;

    public Biome(float baseTemperature, int grassColor, int foliageColor) {
        this.baseTemperature = baseTemperature;
        this.grassColor = grassColor;
        this.foliageColor = foliageColor;
    }

    public float m_47554_() {
        return this.baseTemperature;
    }

    /**
     * Fixed here; Minecraft's version takes x and z.
     */
    public int getGrassColor() {
        return this.grassColor;
    }

    public int getFoliageColor() {
        return this.foliageColor;
    }
}
