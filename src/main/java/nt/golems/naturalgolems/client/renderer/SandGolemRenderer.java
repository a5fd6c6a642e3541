/*
 * Renders the sand golem with GeckoLib from a SandGolemModel and adds no layers; the constructor
 * sets the inherited f_114477_ field to 0.55F, matching the stone golem.
 */
package nt.golems.naturalgolems.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import nt.golems.naturalgolems.client.model.SandGolemModel;
import nt.golems.naturalgolems.entity.SandGolemEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class SandGolemRenderer extends GeoEntityRenderer<SandGolemEntity> {
    public SandGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SandGolemModel());
        this.f_114477_ = 0.55F;
    }
}
