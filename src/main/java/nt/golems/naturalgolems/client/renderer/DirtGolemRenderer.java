/*
 * Draws the dirt golem through GeckoLib, then adds up to three more passes over the same baked
 * model: a biome-tinted grass texture, a poppy texture and a dandelion texture. Each pass is a
 * render layer registered in the constructor. Every layer re-renders the model with its own
 * texture and skips itself unless the golem reports a grass overlay. The flower layers also check
 * their own flower flag.
 */
package nt.golems.naturalgolems.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import nt.golems.naturalgolems.client.model.DirtGolemModel;
import nt.golems.naturalgolems.entity.DirtGolemEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public final class DirtGolemRenderer extends GeoEntityRenderer<DirtGolemEntity> {
    private static final ResourceLocation GRASS_TEXTURE = ResourceLocation.fromNamespaceAndPath("golemwarfare", "textures/entities/dirt_golem_grass.png");
    private static final ResourceLocation POPPY_TEXTURE = ResourceLocation.fromNamespaceAndPath("golemwarfare", "textures/entities/dirt_golem_poppy.png");
    private static final ResourceLocation DANDELION_TEXTURE = ResourceLocation.fromNamespaceAndPath("golemwarfare", "textures/entities/dirt_golem_dandelion.png");

    /**
     * Tells a DirtFlowerLayer which entity flag to read, so one layer class serves both flowers.
     */
    private enum FlowerType {
        POPPY,
        DANDELION
    }

    public DirtGolemRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DirtGolemModel());
        this.f_114477_ = 0.7F;
        // The grass layer is registered before both flower layers. Each layer receives this
        // renderer so it can call reRender on the same model.
        this.addRenderLayer(new DirtGrassLayer(this));
        this.addRenderLayer(new DirtFlowerLayer(this, POPPY_TEXTURE, FlowerType.POPPY));
        this.addRenderLayer(new DirtFlowerLayer(this, DANDELION_TEXTURE, FlowerType.DANDELION));
    }

    private static final class DirtGrassLayer extends GeoRenderLayer<DirtGolemEntity> {
        private DirtGrassLayer(GeoEntityRenderer<DirtGolemEntity> renderer) {
            super(renderer);
        }

        public void render(PoseStack poseStack, DirtGolemEntity animatable, BakedGeoModel bakedModel,
                           RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                           float partialTick, int packedLight, int packedOverlay) {
            // RIVER and COARSE golems get no grass pass, because hasGrassOverlay is true only for
            // GRASSY.
            if (!animatable.hasGrassOverlay()) return;
            int color = BiomeColors.m_108793_(animatable.m_9236_(), animatable.m_20183_());
            // Each channel is one byte of the packed int scaled to 0..1. For 0x80C040: r = 128/255
            // ≈ 0.50, g = 192/255 ≈ 0.75, b = 64/255 ≈ 0.25.
            float r = (float)(color >> 16 & 255) / 255.0F;
            float g = (float)(color >> 8 & 255) / 255.0F;
            float b = (float)(color & 255) / 255.0F;
            // The pass takes its own RenderType and buffer from bufferSource instead of the
            // incoming buffer, so the grass texture is drawn while pose, light and overlay stay
            // the same.
            RenderType overlayType = RenderType.m_110458_(GRASS_TEXTURE);
            VertexConsumer overlayBuffer = bufferSource.m_6299_(overlayType);
            this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, overlayType, overlayBuffer,
                    partialTick, packedLight, packedOverlay, r, g, b, 1.0F);
        }
    }

    private static final class DirtFlowerLayer extends GeoRenderLayer<DirtGolemEntity> {
        private final ResourceLocation texture;
        private final FlowerType flowerType;

        private DirtFlowerLayer(GeoEntityRenderer<DirtGolemEntity> renderer, ResourceLocation texture, FlowerType flowerType) {
            super(renderer);
            this.texture = texture;
            this.flowerType = flowerType;
        }

        public void render(PoseStack poseStack, DirtGolemEntity animatable, BakedGeoModel bakedModel,
                           RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                           float partialTick, int packedLight, int packedOverlay) {
            if (!animatable.hasGrassOverlay()) return;
            // The switch expression has no default, so adding a FlowerType constant without a case
            // here fails to compile.
            boolean shouldRender = switch (this.flowerType) {
                case POPPY -> animatable.hasPoppy();
                case DANDELION -> animatable.hasDandelion();
            };
            if (!shouldRender) return;
            RenderType overlayType = RenderType.m_110458_(this.texture);
            VertexConsumer overlayBuffer = bufferSource.m_6299_(overlayType);
            // White at full alpha leaves the flower texture untinted, unlike the grass pass.
            this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, overlayType, overlayBuffer,
                    partialTick, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
