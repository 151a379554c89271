package sh.haven.core.local.proot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GuestRecipeRepositoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void importedManifestIsPersistedAndReloadedBesideTheBuiltIns() throws Exception {
        File store = new File(folder.getRoot(), "proot/imported-recipes.json");
        GuestRecipeRepository repository = new GuestRecipeRepository(store);

        GuestRecipeRepository.ImportSummary summary = repository.importJson(
                "{\"schemaVersion\": 1, \"sourceRepo\": \"https://recipes.example/haven\"}");
        assertEquals("https://recipes.example/haven", summary.getSourceRepo());

        GuestRecipeRepository reloaded = new GuestRecipeRepository(store);
        assertEquals("https://recipes.example/haven", reloaded.getImportedManifest().getValue().getSourceRepo());
        assertEquals("mariadb", reloaded.findServicePresetById("mariadb").getId());

        reloaded.clearImported();
        assertNull(new GuestRecipeRepository(store).getImportedManifest().getValue().getSourceRepo());
    }
}
