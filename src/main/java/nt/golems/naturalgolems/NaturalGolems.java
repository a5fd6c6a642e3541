/*
 * Starts the mod. The constructor sets up GeckoLib, hooks the common-setup listener and attaches
 * the creative-tab, entity and item deferred registers to the mod event bus. Two nested
 * subscribers then handle later mod-bus events. CommonModEvents gives each of the five golem
 * entity types its attribute set and natural spawn rule. ClientModEvents, loaded only on the
 * client, links each type to its renderer. Both look up entity types through ModEntities, so they
 * rely on the registers attached in the constructor.
 */
package nt.golems.naturalgolems;

import com.mojang.logging.LogUtils;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import nt.golems.naturalgolems.client.renderer.DirtGolemRenderer;
import nt.golems.naturalgolems.client.renderer.EndstoneGolemRenderer;
import nt.golems.naturalgolems.client.renderer.OakLogGolemRenderer;
import nt.golems.naturalgolems.client.renderer.SandGolemRenderer;
import nt.golems.naturalgolems.client.renderer.StoneGolemRenderer;
import nt.golems.naturalgolems.entity.DirtGolemEntity;
import nt.golems.naturalgolems.entity.EndstoneGolemEntity;
import nt.golems.naturalgolems.entity.OakLogGolemEntity;
import nt.golems.naturalgolems.entity.SandGolemEntity;
import nt.golems.naturalgolems.entity.StoneGolemEntity;
import nt.golems.naturalgolems.registry.ModCreativeTabs;
import nt.golems.naturalgolems.registry.ModEntities;
import nt.golems.naturalgolems.registry.ModItems;

import org.slf4j.Logger;

import software.bernie.geckolib.GeckoLib;

@Mod(NaturalGolems.MODID)
public final class NaturalGolems {
    /**
     * Also the namespace of every model, animation and texture location in the client model
     * classes, so asset files must sit under this id.
     */
    public static final String MODID = "golemwarfare";

    /**
     * Shared logger for the whole mod; commonSetup writes through it.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Forge builds this class once at load time and passes the loading context; its mod event bus
     * delivers this mod's registration and setup events.
     */
    public NaturalGolems(FMLJavaModLoadingContext context) {
        GeckoLib.initialize();
        final IEventBus modEventBus = context.getModEventBus();

        // Listen for the common setup event
        modEventBus.addListener(this::commonSetup);

        // Register the deferred registers
        ModCreativeTabs.register(modEventBus);
        // Attaching the entity register here lets the ModEntities suppliers resolve by the time
        // the attribute, spawn and renderer handlers below call get() on them.
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
    }

    /**
     * Fires on client and server alike and only logs a line.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        NaturalGolems.LOGGER.info("Natural Golems common setup complete");
    }

    /**
     * No Dist restriction, so these registrations run on dedicated servers as well as clients.
     */
    @Mod.EventBusSubscriber(modid = NaturalGolems.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class CommonModEvents {
        private CommonModEvents() {}

        /**
         * Every living entity type needs an attribute set registered through this event. For each
         * golem, createAttributes returns a builder, and the result of m_22265_ on that builder is
         * stored against its type.
         */
        @SubscribeEvent
        public static void onRegisterAttributes(final EntityAttributeCreationEvent event) {
            event.put(ModEntities.STONE_GOLEM.get(), StoneGolemEntity.createAttributes().m_22265_());
            event.put(ModEntities.DIRT_GOLEM.get(), DirtGolemEntity.createAttributes().m_22265_());
            event.put(ModEntities.SAND_GOLEM.get(), SandGolemEntity.createAttributes().m_22265_());
            event.put(ModEntities.OAK_LOG_GOLEM.get(), OakLogGolemEntity.createAttributes().m_22265_());
            event.put(ModEntities.ENDSTONE_GOLEM.get(), EndstoneGolemEntity.createAttributes().m_22265_());
        }

        /**
         * Sets where each golem may spawn naturally: on the ground, at heights from the heightmap
         * that ignores leaves, with each entity's canSpawn as the test. REPLACE discards any
         * predicate already registered for the type instead of combining with it.
         */
        @SubscribeEvent
        public static void onRegisterSpawnPlacements(final SpawnPlacementRegisterEvent event) {
            event.register(ModEntities.STONE_GOLEM.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, StoneGolemEntity::canSpawn,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntities.DIRT_GOLEM.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, DirtGolemEntity::canSpawn,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntities.SAND_GOLEM.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SandGolemEntity::canSpawn,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntities.OAK_LOG_GOLEM.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, OakLogGolemEntity::canSpawn,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModEntities.ENDSTONE_GOLEM.get(), SpawnPlacements.Type.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, EndstoneGolemEntity::canSpawn,
                    SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }

    /**
     * Dist.CLIENT keeps this subscriber, and the renderer classes it names, from loading on a
     * dedicated server.
     */
    @Mod.EventBusSubscriber(modid = NaturalGolems.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientModEvents {
        private ClientModEvents() {}

        /**
         * Pairs each golem type with its renderer's constructor. The five entries mirror the five
         * types given attributes and spawn rules above, so a new golem needs an entry in all three
         * handlers.
         */
        @SubscribeEvent
        public static void onClientSetup(final EntityRenderersEvent.RegisterRenderers event) {
            EntityRenderers.m_174036_(ModEntities.STONE_GOLEM.get(), StoneGolemRenderer::new);
            EntityRenderers.m_174036_(ModEntities.DIRT_GOLEM.get(), DirtGolemRenderer::new);
            EntityRenderers.m_174036_(ModEntities.SAND_GOLEM.get(), SandGolemRenderer::new);
            EntityRenderers.m_174036_(ModEntities.OAK_LOG_GOLEM.get(), OakLogGolemRenderer::new);
            EntityRenderers.m_174036_(ModEntities.ENDSTONE_GOLEM.get(), EndstoneGolemRenderer::new);
        }
    }
}
