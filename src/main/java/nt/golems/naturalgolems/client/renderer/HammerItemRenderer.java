/*
 * Renders HammerItem through GeckoLib's item renderer, taking its geometry, textures and animation
 * from a new HammerItemModel.
 */
package nt.golems.naturalgolems.client.renderer;

import nt.golems.naturalgolems.client.model.HammerItemModel;
import nt.golems.naturalgolems.item.HammerItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class HammerItemRenderer extends GeoItemRenderer<HammerItem> {
    public HammerItemRenderer() {
        super(new HammerItemModel());
    }
}
