// Stand-in for GeckoLib 4's RawAnimation: the names of its stages, in order.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> names = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        this.names.add(animationName);
        return this;
    }

    /**
     * Looping is not recorded here; GeckoLib stores each stage together with its loop type.
     */
    public RawAnimation thenLoop(String animationName) {
        this.names.add(animationName);
        return this;
    }

    public List<String> names() {
        return this.names;
    }
}
