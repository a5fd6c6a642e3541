/*
 * Registers five golem entity types in the golemwarfare namespace. Each one is built from its
 * entity constructor and a MobCategory, then given two floats, an 8, and its own id string.
 * StoneGolemEntity uses AMBIENT, EndstoneGolemEntity uses MONSTER, and the other three use
 * CREATURE. SurfaceGolemSpawner only uses SAND_GOLEM and DIRT_GOLEM, while ModItems ties one spawn
 * egg to each of the five.
 */
package nt.golems.naturalgolems.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import nt.golems.naturalgolems.entity.DirtGolemEntity;
import nt.golems.naturalgolems.entity.EndstoneGolemEntity;
import nt.golems.naturalgolems.entity.OakLogGolemEntity;
import nt.golems.naturalgolems.entity.SandGolemEntity;
import nt.golems.naturalgolems.entity.StoneGolemEntity;

public final class ModEntities {
    private ModEntities() {
    }

    /**
     * Each builder below runs inside a supplier, so no EntityType exists until this register is
     * attached to an event bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "golemwarfare");

    /**
     * This is the only type in AMBIENT. Its 0.8f and 0.875f match SAND_GOLEM.
     */
    public static final RegistryObject<EntityType<StoneGolemEntity>> STONE_GOLEM = ENTITY_TYPES.register("stone_golem", () -> EntityType.Builder.m_20704_(StoneGolemEntity::new, MobCategory.AMBIENT)
        .m_20699_(0.8f, 0.875f)
        .m_20702_(8)
        .m_20712_("stone_golem"));

    /**
     * Gets the widest first float (1f) and the smallest second float (0.625f) of the five.
     */
    public static final RegistryObject<EntityType<DirtGolemEntity>> DIRT_GOLEM = ENTITY_TYPES.register("dirt_golem", () -> EntityType.Builder.m_20704_(DirtGolemEntity::new, MobCategory.CREATURE)
        .m_20699_(1f, 0.625f)
        .m_20702_(8)
        .m_20712_("dirt_golem"));

    public static final RegistryObject<EntityType<SandGolemEntity>> SAND_GOLEM = ENTITY_TYPES.register("sand_golem", () -> EntityType.Builder.m_20704_(SandGolemEntity::new, MobCategory.CREATURE)
        .m_20699_(0.8f, 0.875f)
        .m_20702_(8)
        .m_20712_("sand_golem"));

    /**
     * Same first float as stone and sand (0.8f), but the second is 1.5f.
     */
    public static final RegistryObject<EntityType<OakLogGolemEntity>> OAK_LOG_GOLEM = ENTITY_TYPES.register("oak_log_golem", () -> EntityType.Builder.m_20704_(OakLogGolemEntity::new, MobCategory.CREATURE)
        .m_20699_(0.8f, 1.5f)
        .m_20702_(8)
        .m_20712_("oak_log_golem"));

    /**
     * This is the only type in MONSTER, and it gets the largest pair of floats, 0.9f and 1.6f.
     */
    public static final RegistryObject<EntityType<EndstoneGolemEntity>> ENDSTONE_GOLEM = ENTITY_TYPES.register("endstone_golem", () -> EntityType.Builder.m_20704_(EndstoneGolemEntity::new, MobCategory.MONSTER)
        .m_20699_(0.9f, 1.6f)
        .m_20702_(8)
        .m_20712_("endstone_golem"));

    /**
     * ModItems' spawn eggs and SurfaceGolemSpawner call .get() on these entries, so this has to
     * run first.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
