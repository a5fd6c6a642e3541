/*
 * Maps the stone golem to its GeckoLib geometry and animation. It also picks one of three
 * textures, normal, diorite or granite, from the entity's variant.
 */
package nt.golems.naturalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.entity.StoneGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public final class StoneGolemModel extends GeoModel<StoneGolemEntity> {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "geo/stone_golem.geo.json");
    private static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "animations/stone_golem.animation.json");
    /**
     * The three textures share one geometry and one animation; only the skin changes between
     * variants.
     */
    private static final ResourceLocation NORMAL_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/stone_golem.png");
    private static final ResourceLocation DIORITE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/stone_golem_diorite.png");
    private static final ResourceLocation GRANITE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/stone_golem_granite.png");

    @Override
    public ResourceLocation getModelResource(final StoneGolemEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final StoneGolemEntity animatable) {
        // The switch expression has no default, so it compiles only while these cases cover every
        // Variant constant. Adding a variant forces a new texture case here. A null variant throws
        // NullPointerException instead of picking a texture.
        return switch (animatable.getVariant()) {
            case DIORITE -> DIORITE_TEXTURE;
            case GRANITE -> GRANITE_TEXTURE;
            case NORMAL -> NORMAL_TEXTURE;
        };
    }

    @Override
    public ResourceLocation getAnimationResource(final StoneGolemEntity animatable) {
        return ANIMATIONS;
    }
}
