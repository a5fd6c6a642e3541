/*
 * Renders the stone golem with GeckoLib from a StoneGolemModel and adds no layers; the constructor
 * sets the inherited f_114477_ field to 0.55F, matching the sand golem.
 */
package nt.golems.naturalgolems.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import nt.golems.naturalgolems.client.model.StoneGolemModel;
import nt.golems.naturalgolems.entity.StoneGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class StoneGolemRenderer extends GeoEntityRenderer<StoneGolemEntity> {
    public StoneGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new StoneGolemModel());
        this.f_114477_ = 0.55F;
    }
}
