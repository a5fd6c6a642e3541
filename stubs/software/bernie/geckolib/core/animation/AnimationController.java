// Stand-in for GeckoLib 4's AnimationController: runs its handler, or plays a triggered animation, and keeps the current animation.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation triggeredAnimation;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> animationHandler) {
        this(animatable, name, 0, animationHandler);
    }

    /**
     * The animatable and transition ticks are ignored here; GeckoLib uses the tick count to blend
     * between animations.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.name = name;
        this.handler = animationHandler;
    }

    public String getName() {
        return this.name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> receiveTriggeredAnimations() {
        return this;
    }

    public void tryTriggerAnimation(String animName) {
        // An unknown name clears any pending trigger here, while GeckoLib returns false and leaves
        // the controller as it was.
        this.triggeredAnimation = this.triggerableAnimations.get(animName);
    }

    void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    public RawAnimation process(boolean moving) {
        if (this.triggeredAnimation != null) {
            this.currentAnimation = this.triggeredAnimation;
            this.triggeredAnimation = null;
        } else if (this.handler.handle(new AnimationState<>(moving, this)) == PlayState.STOP) {
            this.currentAnimation = null;
        }
        return this.currentAnimation;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
