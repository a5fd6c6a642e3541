// Stand-in for GeckoLib 4's BakedGeoModel: a type only, no geometry is baked here.
package software.bernie.geckolib.cache.object;

public record BakedGeoModel() {
}
