package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.RoomDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The MCP TOTP tools' consent questions name a secret by its stored label, or by its id's first 8 characters. */
@RunWith(RobolectricTestRunner.class)
public class TotpConfirmationPromptTest {

    private ConnectionLogTest.SchemaDatabase database;
    private TotpSecretStore store;

    @Before
    public void saveSecret() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "totp-prompt-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        TotpSecretRepository repository = new TotpSecretRepository(new TotpSecretDao(database), context);
        TotpEntry entry = new TotpEntry("t1", "Mail", TotpCodeTest.SHA1_SEED, "Example", "me@example.org",
                "SHA1", 6, 30, 1000L);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.saveSecret(entry, continuation));
        store = new TotpSecretStore(repository);
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void revealPromptNamesTheSecretByItsLabel() throws Exception {
        Object text = new TotpConfirmationPrompt(store, (byte) 0).invoke(new JSONObject().put("totpSecretId", "t1"));
        assertEquals("Reveal the current TOTP code for \"Mail\"? It will be sent to the connected MCP client.", text);
    }

    @Test
    public void deletePromptFallsBackToTheIdWhenNoSecretHasIt() throws Exception {
        Object text = new TotpConfirmationPrompt(store, (byte) 1)
                .invoke(new JSONObject().put("totpSecretId", "0123456789abcdef"));
        assertEquals("Delete TOTP secret \"01234567\u2026\"? Cannot be undone.", text);
    }
}
