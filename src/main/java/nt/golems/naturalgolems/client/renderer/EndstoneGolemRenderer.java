/*
 * Renders the endstone golem with GeckoLib from an EndstoneGolemModel and adds no extra layers;
 * the constructor also sets the inherited f_114477_ field to 0.65F.
 */
package nt.golems.naturalgolems.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import nt.golems.naturalgolems.client.model.EndstoneGolemModel;
import nt.golems.naturalgolems.entity.EndstoneGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class EndstoneGolemRenderer extends GeoEntityRenderer<EndstoneGolemEntity> {
    public EndstoneGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new EndstoneGolemModel());
        this.f_114477_ = 0.65F;
    }
}
