/*
 * Resolves the oak log golem's geometry, animation and texture for GeckoLib. It switches between
 * the plain and stripped textures using the entity's stripped flag.
 */
package nt.golems.naturalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.entity.OakLogGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public final class OakLogGolemModel extends GeoModel<OakLogGolemEntity> {
    /**
     * Both looks share this model and the animation below; only the texture differs, so stripping
     * changes the skin but not the shape or motion.
     */
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "geo/log_golem.geo.json");
    private static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "animations/log_golem.animation.json");
    private static final ResourceLocation OAK_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/oak_log_golem.png");
    private static final ResourceLocation STRIPPED_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/stripped_oak_log_golem.png");

    @Override
    public ResourceLocation getModelResource(final OakLogGolemEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final OakLogGolemEntity animatable) {
        // The flag is read on every call. Once isStripped returns true, the next render uses the
        // stripped texture; false gives the plain oak one.
        return animatable.isStripped() ? STRIPPED_TEXTURE : OAK_TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(final OakLogGolemEntity animatable) {
        return ANIMATIONS;
    }
}
