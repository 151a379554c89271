package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.nio.charset.StandardCharsets;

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

/** The MCP SSH key tools' consent questions name a key by its stored label, or by its id's first 8 characters. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyDialogTextTest {
    private ConnectionLogTest.SchemaDatabase database;
    private ServerContext server;

    @Before
    public void saveKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "ssh-key-prompt-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        KeyStore2 keyDao = new KeyStore2(database);
        SshKeyRepository keys = new SshKeyRepository(keyDao, context, new CredentialExporter(
                new SshKeyRepository2(keyDao, context, new PermissionBroker()),
                new MailAccountRepository(new ConnectionProfileDao(database), context),
                new TotpSecretRepository2(new TotpSecretDao(database), context),
                new TotpStore(new AppDependencies(database), context)), new HardwareSshKeys());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> keys.storeKey(new SshKey("k1", "laptop",
                "ssh-ed25519", "PRIVATE-MATERIAL".getBytes(StandardCharsets.UTF_8), "ssh-ed25519 AAAA", "SHA256:k1", 100L,
                false, false, null, null, null, true, null, null), c));
        server = new ServerContext(keys, (byte) 1);
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void deletePromptNamesTheKeyByItsLabel() throws Exception {
        Object text = new SshKeyDialogText(server, (byte) 0).invoke(new JSONObject().put("sshKeyId", "k1"));
        assertEquals("Delete SSH key \"laptop\"? Cannot be undone.", text);
    }

    @Test
    public void authOptionsPromptFallsBackToTheIdWhenNoKeyHasIt() throws Exception {
        Object text = new SshKeyDialogText(server, (byte) 1).invoke(new JSONObject().put("keyId", "0123456789abcdef"));
        assertEquals("Change auth options for SSH key \"01234567\u2026\"?", text);
    }
}
