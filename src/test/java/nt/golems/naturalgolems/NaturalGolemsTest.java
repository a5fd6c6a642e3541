/*
 * Checks, through ExampleHost, that the mod's content appears only once registration events run.
 * It then pins the settings of each registered entity type, spawn egg and item and of the creative
 * tab, including spawn rules tried on four ground blocks and the order in which the tab lists its
 * items.
 */
package nt.golems.naturalgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeSpawnEggItem;

import nt.golems.naturalgolems.example.ExampleHost;
import nt.golems.naturalgolems.registry.ModCreativeTabs;
import nt.golems.naturalgolems.registry.ModEntities;

import org.junit.jupiter.api.Test;

final class NaturalGolemsTest {
    @Test
    void modRegistersOnItsBusAndLogsSetup() {
        ExampleHost host = new ExampleHost();
        // Nothing is registered yet, so the entity holder has no value and get() throws
        // NullPointerException.
        assertThrows(NullPointerException.class, ModEntities.DIRT_GOLEM::get);
        host.register();
        // Exactly one creative tab is registered, under the golemwarfare namespace.
        assertEquals("[golemwarfare:golem_warfare]", host.registries.get(ExampleHost.REGISTRIES[0]).keySet().toString());
        // System.err is swapped to capture the setup log and restored in the finally block, so a
        // failing setUp() cannot leave it redirected for later tests.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            host.setUp();
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Natural Golems common setup complete"));
    }

    @Test
    void typesGetAttributesPlacementsAndRenderers() {
        ExampleHost host = ExampleHost.load();
        ServerLevel level = new ServerLevel(Level.f_46428_, 1L);
        // Each ground block sits at height 64 in its own column, x = 0 to 3, and each spawn check
        // below is made one block above it, at y = 65.
        Block[] ground = {Blocks.STONE, Blocks.f_50440_, Blocks.f_49992_, Blocks.f_50259_};
        for (int x = 0; x < 4; x++) {
            level.setBlock(new BlockPos(x, 64, 0), ground[x]);
        }
        // Only column 0 gets a block overhead.
        level.setBlock(new BlockPos(0, 70, 0), Blocks.STONE);
        List<String> types = new ArrayList<>();
        host.registries.get(ExampleHost.REGISTRIES[1]).forEach((id, value) -> {
            EntityType<?> type = (EntityType<?>) value;
            assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(type));
            assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.getHeightmapType(type));
            // Each line holds the path, category, width, height, tracking range, one attribute
            // value, the renderer's class name and one mark per column. "+---" means the type may
            // spawn only above the first block, and "++++" means above all four.
            String line = id.path() + " " + type.getCategory() + " " + type.getWidth() + " " + type.getHeight() + " " + type.clientTrackingRange() + " "
                    + type.getAttributes().getValue(Attributes.f_22278_) + " " + host.renderers.get(type).getClass().getSimpleName() + " ";
            for (int x = 0; x < 4; x++) {
                line += SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(x, 65, 0), level.f_46441_) ? "+" : "-";
            }
            types.add(line);
        });
        assertEquals(List.of("stone_golem AMBIENT 0.8 0.875 8 0.35 StoneGolemRenderer +---",
                "dirt_golem CREATURE 1.0 0.625 8 0.2 DirtGolemRenderer -+--",
                "sand_golem CREATURE 0.8 0.875 8 0.15 SandGolemRenderer --+-",
                "oak_log_golem CREATURE 0.8 1.5 8 0.25 OakLogGolemRenderer ++++",
                "endstone_golem MONSTER 0.9 1.6 8 0.2 EndstoneGolemRenderer ---+"), types);
        // Four attribute values of the endstone golem, in the order the attributes are listed.
        assertEquals(List.of(20.0, 7.0, 0.22, 24.0), Stream.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22279_,
                Attributes.f_22277_).map(ModEntities.ENDSTONE_GOLEM.get().getAttributes()::getValue).toList());
    }

    @Test
    void registersEggsHammerAndTab() {
        ExampleHost host = ExampleHost.load();
        List<String> items = new ArrayList<>();
        // Spawn eggs add the id of the type they spawn and their two colours in lowercase hex
        // without padding; other items give only their path.
        host.registries.get(ExampleHost.REGISTRIES[2]).forEach((id, item) -> items.add(id.path() + (item instanceof ForgeSpawnEggItem egg
                ? String.format(" %s %x %x", host.idOf(egg.getDefaultType()).path(), egg.getColor(0), egg.getColor(1)) : "")));
        assertEquals(List.of("stone_golem_spawn_egg stone_golem 7b7b7b cfcfcf", "dirt_golem_spawn_egg dirt_golem 7a5b3a b68a5a",
                "sand_golem_spawn_egg sand_golem d8c07a 3f5a32", "oak_log_golem_spawn_egg oak_log_golem 7b5a34 5c8b3a",
                "endstone_golem_spawn_egg endstone_golem d9d3a2 7e63b9", "hammer"), items);
        CreativeModeTab tab = ModCreativeTabs.GOLEM_WARFARE_TAB.get();
        assertEquals(Component.m_237115_("itemGroup.golemwarfare.golem_warfare"), tab.getDisplayName());
        assertEquals("hammer", host.idOf(tab.getIconItem().m_41720_()).path());
        // The tab lists the hammer first and the dirt egg ahead of the stone egg, unlike the
        // registration order checked above.
        assertEquals(List.of("hammer", "dirt_golem_spawn_egg", "stone_golem_spawn_egg", "sand_golem_spawn_egg", "oak_log_golem_spawn_egg", "endstone_golem_spawn_egg"),
                tab.getDisplayItems().stream().map(stack -> host.idOf(stack.m_41720_()).path()).toList());
    }
}
