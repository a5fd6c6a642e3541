/*
 * Drives the client-facing parts of each golem: which animation each controller reports for idle,
 * movement, hurt, anger, attacks and death, and which texture layers and tints each registered
 * renderer draws. Each test instance loads a fresh host and the seed-1 two-biome world. play(),
 * render() and skins() read controllers and renderers the same way for every golem.
 */
package nt.golems.naturalgolems.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;

import nt.golems.naturalgolems.client.renderer.HammerItemRenderer;
import nt.golems.naturalgolems.entity.DirtGolemEntity;
import nt.golems.naturalgolems.entity.EndstoneGolemEntity;
import nt.golems.naturalgolems.entity.SandGolemEntity;
import nt.golems.naturalgolems.entity.StoneGolemEntity;
import nt.golems.naturalgolems.example.ExampleHost;
import nt.golems.naturalgolems.item.HammerItem;
import nt.golems.naturalgolems.registry.ModEntities;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

final class GolemClientTest {
    private final ExampleHost host = ExampleHost.load();
    private final ServerLevel level = ExampleHost.buildWorld(1L);
    /**
     * Gathers the first texture drawn for each value across skins() calls within one test, in call
     * order.
     */
    private final List<String> skins = new ArrayList<>();

    private static String play(Object golem, String controller, boolean moving) {
        // A null result means the controller plays nothing; otherwise the first animation name is
        // reported.
        var animation = ((GeoAnimatable) golem).getAnimatableInstanceCache().getManager().getAnimationControllers().get(controller).process(moving);
        return animation == null ? null : animation.names().get(0);
    }

    private static String play(Object golem, boolean moving) {
        return play(golem, "main_controller", moving);
    }

    private static void assertExists(ResourceLocation file) {
        // A resource id a:b is looked up as /assets/a/b on the classpath, and the id itself is the
        // failure message.
        assertNotNull(GolemClientTest.class.getResource("/assets/" + file.namespace() + "/" + file.path()), file.toString());
    }

    @SuppressWarnings("unchecked")
    private <T extends Entity & GeoAnimatable> List<String> render(T golem) {
        var drawn = new ArrayList<String>();
        // The cast fails if the type's renderer is not a GeckoLib entity renderer. The model and
        // animation files are checked before anything is drawn.
        var renderer = (GeoEntityRenderer<T>) this.host.renderers.get(golem.getType());
        assertExists(renderer.getGeoModel().getModelResource(golem));
        assertExists(renderer.getGeoModel().getAnimationResource(golem));
        // For each layer, records the texture file name without folders or ".png". It then records
        // each tint the returned consumer gets as 0 to 255 values, so a red of 0.749 becomes
        // "191".
        renderer.render(golem, type -> {
            assertExists(type.texture());
            drawn.add(type.texture().path().replaceAll(".*/|\\.png", ""));
            return (r, g, b, a) -> drawn.add(String.format("%.0f %.0f %.0f", r * 255, g * 255, b * 255));
        });
        return drawn;
    }

    @SafeVarargs
    private <T extends Entity & GeoAnimatable, V> void skins(T golem, Consumer<V> variant, V... values) {
        for (V value : values) {
            variant.accept(value);
            // Only the first drawn texture, the base layer, is kept per value.
            this.skins.add(this.render(golem).get(0));
        }
    }

    @Test
    void mainControllerFollowsMovementHurtAndDeath() {
        for (var type : this.host.renderers.keySet()) {
            var golem = type.m_20615_(this.level);
            assertEquals("idle", play(golem, false));
            assertEquals("walk", play(golem, true));
            golem.m_6469_(new DamageSource(null), 1F);
            // One point of damage makes every golem except the endstone one report "run", even
            // while standing still.
            assertEquals(golem instanceof EndstoneGolemEntity ? "idle" : "run", play(golem, false));
            golem.m_6469_(new DamageSource(null), 100F);
            golem.m_8119_();
            // After heavy damage and one more update, the controller returns nothing even while
            // moving.
            assertNull(play(golem, true));
        }
    }

    @Test
    void endstoneAndOakLogGolemsPlayTheirOwnAnimations() {
        var player = new ServerPlayer(this.level);
        var golem = ModEntities.ENDSTONE_GOLEM.get().m_20615_(this.level);
        golem.setAngry(true);
        // Angry and moving gives "run". Later, a player's hit on the angry golem shows "walk", and
        // a player's hit on the calm golem shows "surprise".
        assertEquals("run", play(golem, true));
        golem.m_6469_(new DamageSource(player), 1F);
        assertEquals("walk", play(golem, false));
        golem.setAngry(false);
        golem.m_6469_(new DamageSource(player), 1F);
        assertEquals("surprise", play(golem, true));
        // The attack controller stays silent until its animation is triggered by name.
        assertNull(play(golem, "attack_controller", false));
        golem.triggerAnim("attack_controller", "attack");
        assertEquals("attack", play(golem, "attack_controller", false));

        var oak = ModEntities.OAK_LOG_GOLEM.get().m_20615_(this.level);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new AxeItem(Tiers.IRON, 6F, -3.1F, new Item.Properties())));
        oak.m_6071_(player, InteractionHand.MAIN_HAND);
        // Using an axe in the main hand on the oak log golem switches its animation to "stripped".
        assertEquals("stripped", play(oak, false));
    }

    @Test
    void texturesFollowVariantsAndNamedFilesExist() {
        var stone = ModEntities.STONE_GOLEM.get().m_20615_(this.level);
        var dirt = ModEntities.DIRT_GOLEM.get().m_20615_(this.level);
        var sand = ModEntities.SAND_GOLEM.get().m_20615_(this.level);
        var oak = ModEntities.OAK_LOG_GOLEM.get().m_20615_(this.level);
        this.skins(stone, stone::setVariant, StoneGolemEntity.Variant.values());
        this.skins(dirt, dirt::setVariant, DirtGolemEntity.Variant.values());
        this.skins(sand, sand::setVariant, SandGolemEntity.Variant.values());
        this.skins(oak, oak::setStripped, false, true);
        this.skins.add(this.render(ModEntities.ENDSTONE_GOLEM.get().m_20615_(this.level)).get(0));
        // Dirt has three variants, two of which share the base texture name; the stripped flag
        // picks the oak log texture.
        assertEquals(List.of("stone_golem", "stone_golem_diorite", "stone_golem_granite", "dirt_golem", "coarse_dirt_golem", "dirt_golem",
                "sand_golem", "red_sand_golem", "oak_log_golem", "stripped_oak_log_golem", "endstone_golem"), this.skins);
        var hammer = new HammerItem();
        var model = new HammerItemRenderer().getGeoModel();
        List.of(model.getModelResource(hammer), model.getAnimationResource(hammer), model.getTextureResource(hammer)).forEach(GolemClientTest::assertExists);
    }

    @Test
    void overlaysFollowGrassFlowersAndBiomeTints() {
        var dirt = ModEntities.DIRT_GOLEM.get().m_20615_(this.level);
        dirt.setVariant(DirtGolemEntity.Variant.COARSE);
        dirt.setHasPoppy(true);
        // Flower overlays are drawn only on the grassy variant, so a coarse golem with a poppy
        // shows just its base texture.
        assertEquals(List.of("coarse_dirt_golem"), this.render(dirt));
        dirt.setVariant(DirtGolemEntity.Variant.GRASSY);
        // The grass layer is tinted 191 183 85, which is the desert colour 0xBFB755 from the
        // seed-1 world. The flower layer stays full white.
        assertEquals(List.of("dirt_golem", "dirt_golem_grass", "191 183 85", "dirt_golem_poppy", "255 255 255"), this.render(dirt));
        dirt.setHasPoppy(false);
        dirt.setHasDandelion(true);
        assertEquals(List.of("dirt_golem", "dirt_golem_grass", "191 183 85", "dirt_golem_dandelion", "255 255 255"), this.render(dirt));
        // The leaves layer uses the desert's other colour, 0xAEA42A, read as 174 164 42.
        assertEquals(List.of("oak_log_golem", "oak_log_golem_leaves", "174 164 42"), this.render(ModEntities.OAK_LOG_GOLEM.get().m_20615_(this.level)));
        // Radii follow renderer registration order: stone, dirt, sand, oak log and endstone.
        assertEquals(List.of(0.55F, 0.7F, 0.55F, 0.65F, 0.65F), this.host.renderers.values().stream().map(EntityRenderer::shadowRadius).toList());
    }
}
