/*
 * Supplies GeckoLib with the geometry, animation and texture locations for the dirt golem. On each
 * call it picks one of two textures from the entity's variant.
 */
package nt.golems.naturalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.entity.DirtGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public final class DirtGolemModel extends GeoModel<DirtGolemEntity> {
    /**
     * Every location is built once as a constant, so each getter returns the same shared instance.
     */
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "geo/dirt_golem.geo.json");
    private static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "animations/dirt_golem.animation.json");
    private static final ResourceLocation BASE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/dirt_golem.png");
    private static final ResourceLocation COARSE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/coarse_dirt_golem.png");

    @Override
    public ResourceLocation getModelResource(final DirtGolemEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final DirtGolemEntity animatable) {
        // Only the COARSE variant gets the coarse texture. Any other value falls back to the base
        // texture, and so does null, because == compares references.
        return animatable.getVariant() == DirtGolemEntity.Variant.COARSE ? COARSE_TEXTURE : BASE_TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(final DirtGolemEntity animatable) {
        return ANIMATIONS;
    }
}
