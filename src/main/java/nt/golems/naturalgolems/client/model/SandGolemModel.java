/*
 * Gives GeckoLib the sand golem's geometry, animation and texture. It chooses the red sand texture
 * or the plain one from the entity's variant.
 */
package nt.golems.naturalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.entity.SandGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public final class SandGolemModel extends GeoModel<SandGolemEntity> {
    /**
     * Both variants share this one geometry and one animation file; they differ only in texture.
     */
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "geo/sand_golem.geo.json");
    private static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "animations/sand_golem.animation.json");
    private static final ResourceLocation SAND_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/sand_golem.png");
    private static final ResourceLocation RED_SAND_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/red_sand_golem.png");

    @Override
    public ResourceLocation getModelResource(final SandGolemEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final SandGolemEntity animatable) {
        // Only RED_SAND maps to the red texture. Any other variant, or null (since == compares
        // references), gets plain sand. The variant is read again on each call, so a change shows
        // on the next render.
        return animatable.getVariant() == SandGolemEntity.Variant.RED_SAND
                ? RED_SAND_TEXTURE
                : SAND_TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(final SandGolemEntity animatable) {
        return ANIMATIONS;
    }
}
