package sh.haven.core.local.proot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuestRecipeManifestTest {

    @Test
    public void manifestParses() {
        GuestRecipeManifest manifest = GuestRecipeManifest.Companion.parse(
                "{\n  \"schemaVersion\": 1,\n  \"sourceRepo\": \" https://recipes.example/haven \",\n"
                        + "  \"packs\": [],\n  \"services\": []\n}\n");
        assertEquals(1, manifest.getSchemaVersion());
        assertEquals("https://recipes.example/haven", manifest.getSourceRepo());
        assertTrue(manifest.getPacks().isEmpty());
        assertTrue(manifest.getServices().isEmpty());
    }

    @Test
    public void unsupportedSchemaIsRefused() {
        RecipeValidationException e = assertThrows(RecipeValidationException.class,
                () -> GuestRecipeManifest.Companion.parse("{\"schemaVersion\": 2}"));
        assertEquals("Unsupported recipe schemaVersion 2 (expected 1)", e.getMessage());
    }

    @Test
    public void plainHttpSourceRepoIsRefused() {
        RecipeValidationException e = assertThrows(RecipeValidationException.class,
                () -> GuestRecipeManifest.Companion.parse(
                        "{\"schemaVersion\": 1, \"sourceRepo\": \"http://recipes.example/haven\"}"));
        assertEquals("root.sourceRepo must be an https:// URL with a host", e.getMessage());
    }

    @Test
    public void strictParserRefusesDuplicateKeysAndTrailingCommas() {
        RecipeValidationException dup = assertThrows(RecipeValidationException.class,
                () -> GuestRecipeManifest.Companion.parse("{\"schemaVersion\": 1, \"schemaVersion\": 1}"));
        assertEquals("Duplicate JSON key 'schemaVersion' at offset 36", dup.getMessage());
        RecipeValidationException comma = assertThrows(RecipeValidationException.class,
                () -> GuestRecipeManifest.Companion.parse("{\"schemaVersion\": 1, \"packs\": [],}"));
        assertEquals("Expected string object key at offset 33", comma.getMessage());
    }

    @Test
    public void servicePresetPreviewInstallsPackagesWritesConfigOnceAndEndsWithTheServiceCommand() {
        GuestServicePreset mariadb = GuestServiceCatalog.byId("mariadb");
        String preview = GuestRecipeManifest.Companion.previewServiceInstall(mariadb, PackageFamily.APT, true);
        assertTrue(preview.startsWith("# Service recipe: MariaDB (mariadb)\n# Package family: APT\n"));
        assertTrue(preview.contains("# Loopback endpoint: 127.0.0.1:3306\n"));
        assertTrue(preview.contains(" apt-get install -y --no-install-recommends --fix-missing mariadb-server mariadb-client\n"));
        assertTrue(preview.contains("grep -qxF '[client]' '/root/.my.cnf' 2>/dev/null || printf '%s\\n' "));
        assertTrue(preview.trim().endsWith("--innodb-use-native-aio=0"));
        RecipeValidationException e = assertThrows(RecipeValidationException.class,
                () -> GuestRecipeManifest.Companion.previewServiceInstall(mariadb, PackageFamily.NIX, true));
        assertEquals("Service 'mariadb' does not declare packages for NIX", e.getMessage());
    }
}
