/*
 * Checks that packaged resource files are on the test classpath and contain the mod id and the
 * creative tab's translation key used in code.
 */
package nt.golems.naturalgolems;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

final class ResourcesTest {
    private static String read(String path) throws Exception {
        try (InputStream in = ResourcesTest.class.getClassLoader().getResourceAsStream(path)) {
            // A missing file fails with its path as the message instead of a NullPointerException
            // on read.
            assertTrue(in != null, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void modsTomlAndLangMatchModId() throws Exception {
        assertTrue(read("META-INF/mods.toml").contains("modId=\"" + NaturalGolems.MODID + "\""));
        assertTrue(read("assets/golemwarfare/lang/en_us.json").contains("\"itemGroup.golemwarfare.golem_warfare\""));
    }
}
