/*
 * Points GeckoLib at the hammer item's geometry, animation and texture, returning the same three
 * locations for every HammerItem.
 */
package nt.golems.naturalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.item.HammerItem;

import software.bernie.geckolib.model.GeoModel;

public final class HammerItemModel extends GeoModel<HammerItem> {
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "geo/hammer.geo.json");
    private static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "animations/hammer.animation.json");
    /**
     * Item textures live under textures/item, while the golem models read from textures/entities.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/item/hammer.png");

    /**
     * Each getter returns a constant that is built once when the class loads.
     */
    @Override
    public ResourceLocation getModelResource(final HammerItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final HammerItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(final HammerItem animatable) {
        return ANIMATIONS;
    }
}
