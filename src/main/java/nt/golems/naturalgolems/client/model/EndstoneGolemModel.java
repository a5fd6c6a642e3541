/*
 * Gives GeckoLib fixed geometry, animation and texture locations for the endstone golem. No getter
 * reads the entity, so every endstone golem renders alike.
 */
package nt.golems.naturalgolems.client.model;

import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.entity.EndstoneGolemEntity;

import software.bernie.geckolib.model.GeoModel;

public final class EndstoneGolemModel extends GeoModel<EndstoneGolemEntity> {
    /**
     * Each location uses the mod id as its namespace, so the files resolve under that mod's
     * assets.
     */
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "geo/endstone_golem.geo.json");
    private static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "animations/endstone.golem.animation.json");
    /**
     * There is a single texture, so no entity state changes how an endstone golem looks.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            NaturalGolems.MODID,
            "textures/entities/endstone_golem.png");

    @Override
    public ResourceLocation getModelResource(final EndstoneGolemEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(final EndstoneGolemEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(final EndstoneGolemEntity animatable) {
        return ANIMATIONS;
    }
}
