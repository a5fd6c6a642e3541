// Stand-in for GeckoLib 4's GeckoLib: nothing to set up here.
package software.bernie.geckolib;

public final class GeckoLib {
    private GeckoLib() {
    }

    public static synchronized void initialize() {
    }
}
