/*
 * Boots the mod outside a running game. It builds the mod over a private mod bus, routes the
 * annotated subscriber classes to the mod or game bus, posts the registration and setup events in
 * a fixed order, and keeps what each registry received. A flat two-biome world can then be built
 * and driven tick by tick through the game bus, and idOf maps any registered object back to its
 * id. load() gives the required order, since setUp() reads the entity-type entries that register()
 * stores.
 */
package nt.golems.naturalgolems.example;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import nt.golems.naturalgolems.NaturalGolems;
import nt.golems.naturalgolems.entity.DirtGolemEntity;
import nt.golems.naturalgolems.entity.SandGolemEntity;
import nt.golems.naturalgolems.registry.ModCreativeTabs;
import nt.golems.naturalgolems.world.SurfaceGolemSpawner;

/** Does Forge's and Minecraft's part for the mod: loads it on a mod bus, then runs a small world on a game bus. */
public final class ExampleHost {
    /**
     * Index 0 is the creative tab registry, 1 the entity types and 2 the items; setUp(), main and
     * the tests read entries by these indexes, so the order matters.
     */
    public static final ResourceKey<?>[] REGISTRIES = {Registries.f_279569_, ForgeRegistries.ENTITY_TYPES.getRegistryKey(), ForgeRegistries.ITEMS.getRegistryKey()};
    public static final int GROUND_Y = 64;

    public final IEventBus modBus = new EventBus();
    public final IEventBus gameBus = new EventBus();
    /**
     * Maps registry key to id to entry, each level in insertion order, so entries come back in the
     * order the mod registered them.
     */
    public final Map<ResourceKey<?>, Map<ResourceLocation, Object>> registries = new LinkedHashMap<>();
    /**
     * Filled by setUp() in the order of the entity-type entries, and iterating it gives that same
     * order.
     */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();

    /** Constructs the mod with its mod bus and puts each subscriber class on the bus its annotation names. */
    public ExampleHost() {
        new NaturalGolems(new FMLJavaModLoadingContext(this.modBus));
        for (Class<?> subscriber : List.of(NaturalGolems.CommonModEvents.class, NaturalGolems.ClientModEvents.class, SurfaceGolemSpawner.class)) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber whose annotation does not list the client side goes on neither bus. The
            // rest go to the mod bus when bus() is MOD and to the game bus otherwise.
            if (Arrays.asList(info.value()).contains(Dist.CLIENT)) {
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? this.modBus : this.gameBus).register(subscriber);
            }
        }
    }

    public static ExampleHost load() {
        ExampleHost host = new ExampleHost();
        // register() must come first: setUp() looks up the entity-type entries, and without them
        // the lookup gives null and setUp() fails.
        host.register();
        host.setUp();
        return host;
    }

    /** Fires the registration of the creative tab, entity type and item registries. */
    public void register() {
        // Posts one RegisterEvent per key, in array order, and reads its entries only after every
        // mod-bus listener has run. A second call replaces the stored map for that key.
        for (ResourceKey<?> key : REGISTRIES) {
            RegisterEvent event = new RegisterEvent(key);
            this.modBus.post(event);
            this.registries.put(key, event.getEntries());
        }
    }

    /** Fires attributes, spawn placements, common setup and renderers, then makes each registered renderer once. */
    public void setUp() {
        this.modBus.post(new EntityAttributeCreationEvent());
        this.modBus.post(new SpawnPlacementRegisterEvent());
        this.modBus.post(new FMLCommonSetupEvent());
        this.modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // Renderers are made only after RegisterRenderers has been posted. Each entity-type entry
        // gets one renderer, and an entry that is not an EntityType fails the cast.
        for (Object type : this.registries.get(REGISTRIES[1]).values()) {
            this.renderers.put((EntityType<?>) type, EntityRenderers.create((EntityType<?>) type, new EntityRendererProvider.Context()));
        }
    }

    /** A server overworld: a grass plain at x < 0 and a sand desert at x >= 0, 128 x 128 blocks each, at GROUND_Y. */
    public static ServerLevel buildWorld(long seed) {
        ServerLevel level = new ServerLevel(Level.f_46428_, seed);
        Holder<Biome> plains = biome("plains", 0.8F, Set.of(TagKey.m_203882_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", "is_plains"))));
        Holder<Biome> desert = new Holder.Reference<>(new Biome(2.0F, 0xBFB755, 0xAEA42A), Biomes.f_48203_, Set.of());
        // The biome depends only on x, so x = -1 falls in the plains and x = 0 in the desert.
        level.setBiomes(pos -> pos.m_123341_() < 0 ? plains : desert);
        // x runs from -128 to 127 and z from -64 to 63, so each half is 128 by 128 blocks, placed
        // at height GROUND_Y only.
        for (int x = -128; x < 128; x++) {
            for (int z = -64; z < 64; z++) {
                level.setBlock(new BlockPos(x, GROUND_Y, z), x < 0 ? Blocks.f_50440_ : Blocks.f_49992_);
            }
        }
        ServerPlayer player = new ServerPlayer(level);
        // The player stands just above the ground at block (0, 65, 0), the first desert column.
        player.m_7678_(0.5D, GROUND_Y + 1, 0.5D, 0.0F, 0.0F);
        level.m_7967_(player);
        return level;
    }

    /**
     * Every biome made here shares the same two colour values; only the name, temperature and tags
     * vary. A path such as "plains" becomes minecraft:plains.
     */
    public static Holder<Biome> biome(String path, float temperature, Set<TagKey<Biome>> tags) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", path));
        return new Holder.Reference<>(new Biome(temperature, 0x91BD59, 0x77AB2F), key, tags);
    }

    /** Advances the level's game time and posts the END level tick on the game bus, once a tick. */
    public void run(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Time is advanced before the event is posted, so handlers see the new time. After
            // run(level, 400) it has grown by exactly 400, and zero or negative ticks do nothing.
            level.setGameTime(level.m_46467_() + 1);
            this.gameBus.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
    }

    /**
     * Compares by identity across every stored registry in registration order and returns the
     * first matching id. It returns null for an object that was never registered, and an equal but
     * distinct object does not match.
     */
    public ResourceLocation idOf(Object entry) {
        for (Map<ResourceLocation, Object> entries : this.registries.values()) {
            for (Map.Entry<ResourceLocation, Object> registered : entries.entrySet()) {
                if (registered.getValue() == entry) {
                    return registered.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Prints each entity type with its category and size, each item id and the tab's listed items.
     * It then runs the seed-42 world for 400 ticks and reports each dirt or sand golem found;
     * other entities are not printed.
     */
    public static void main(String[] args) {
        ExampleHost host = load();
        host.registries.get(REGISTRIES[1]).forEach((id, value) -> {
            EntityType<?> type = (EntityType<?>) value;
            System.out.println("entity " + id + " " + type.getCategory() + " " + type.getWidth() + " x " + type.getHeight());
        });
        host.registries.get(REGISTRIES[2]).keySet().forEach(id -> System.out.println("item " + id));
        CreativeModeTab tab = ModCreativeTabs.GOLEM_WARFARE_TAB.get();
        System.out.println("tab " + tab.getDisplayName());
        for (ItemStack stack : tab.getDisplayItems()) {
            System.out.println("  lists " + host.idOf(stack.m_41720_()));
        }
        ServerLevel level = buildWorld(42L);
        host.run(level, 400);
        for (Entity entity : level.entities()) {
            if (entity instanceof DirtGolemEntity dirt) {
                System.out.println("spawned " + host.idOf(dirt.getType()) + " at " + dirt.m_20183_() + " " + dirt.getVariant()
                        + " poppy=" + dirt.hasPoppy() + " dandelion=" + dirt.hasDandelion());
            } else if (entity instanceof SandGolemEntity sand) {
                System.out.println("spawned " + host.idOf(sand.getType()) + " at " + sand.m_20183_() + " " + sand.getVariant());
            }
        }
    }
}
