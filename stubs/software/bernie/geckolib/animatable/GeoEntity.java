// Stand-in for GeckoLib 4's GeoEntity: triggerAnim starts that controller's triggerable animation.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /**
     * An unknown controller name throws here, unlike GeckoLib.
     */
    default void triggerAnim(String controllerName, String animName) {
        this.getAnimatableInstanceCache().getManager().getAnimationControllers().get(controllerName).tryTriggerAnimation(animName);
    }
}
