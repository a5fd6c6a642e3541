/*
 * Renders the oak log golem with GeckoLib and adds one layer that draws a leaves texture over the
 * whole baked model. Unlike the dirt golem's grass pass, this layer has no condition. On every
 * render it samples a BiomeColors value at the golem's block position and uses it to tint the
 * leaves.
 */
package nt.golems.naturalgolems.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.client.model.OakLogGolemModel;
import nt.golems.naturalgolems.entity.OakLogGolemEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public final class OakLogGolemRenderer extends GeoEntityRenderer<OakLogGolemEntity> {
    private static final ResourceLocation LEAVES_TEXTURE = ResourceLocation.fromNamespaceAndPath("golemwarfare", "textures/entities/oak_log_golem_leaves.png");

    public OakLogGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new OakLogGolemModel());
        this.f_114477_ = 0.65F;
        this.addRenderLayer(new LeavesLayer(this));
    }

    private static final class LeavesLayer extends GeoRenderLayer<OakLogGolemEntity> {
        private LeavesLayer(GeoEntityRenderer<OakLogGolemEntity> renderer) {
            super(renderer);
        }

        public void render(PoseStack poseStack, OakLogGolemEntity animatable, BakedGeoModel bakedModel,
                           RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                           float partialTick, int packedLight, int packedOverlay) {
            // The colour is read at render time rather than stored, so the tint follows the golem
            // as it moves between biomes.
            int color = BiomeColors.m_108804_(animatable.m_9236_(), animatable.m_20183_());
            // Each channel is one byte of the packed int scaled to 0..1. For 0x4A8F2C: r = 74/255
            // ≈ 0.29, g = 143/255 ≈ 0.56, b = 44/255 ≈ 0.17.
            float r = (float)(color >> 16 & 255) / 255.0F;
            float g = (float)(color >> 8 & 255) / 255.0F;
            float b = (float)(color & 255) / 255.0F;
            RenderType overlayType = RenderType.m_110458_(LEAVES_TEXTURE);
            VertexConsumer overlayBuffer = bufferSource.m_6299_(overlayType);
            // Alpha stays 1.0F and only r, g and b carry the tint. Pose, light and overlay are
            // passed on unchanged from the base render call.
            this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, overlayType, overlayBuffer,
                    partialTick, packedLight, packedOverlay, r, g, b, 1.0F);
        }
    }
}
