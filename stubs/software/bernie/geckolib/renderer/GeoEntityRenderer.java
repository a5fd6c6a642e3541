// Stand-in for GeckoLib 4's GeoEntityRenderer: rendering asks the model for the texture and runs each render layer.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    private static final int FULL_BRIGHT = 0xF000F0;

    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        this.layers.add(renderLayer);
        return this;
    }

    public GeoModel<T> getGeoModel() {
        return this.model;
    }

    /**
     * Only the layers run here, with a new pose stack, partial tick 0 and FULL_BRIGHT light;
     * GeckoLib renders the baked model first, with the caller's pose, light and tick.
     */
    public void render(T entity, MultiBufferSource bufferSource) {
        RenderType renderType = RenderType.m_110458_(this.model.getTextureResource(entity));
        PoseStack poseStack = new PoseStack();
        BakedGeoModel bakedModel = new BakedGeoModel();
        VertexConsumer buffer = bufferSource.m_6299_(renderType);
        for (GeoRenderLayer<T> layer : this.layers) {
            layer.render(poseStack, entity, bakedModel, renderType, bufferSource, buffer, 0.0F, FULL_BRIGHT, 0);
        }
    }
}
