package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The credential vault over its sections: the export gathers every section's entries; a fetch is answered by the section of its kind. */
@RunWith(RobolectricTestRunner.class)
public class CredentialExporterTest {
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void exportGathersTheSectionsAndFetchGoesToTheSectionOfItsKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "vault-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        KeyStore2 keys = new KeyStore2(database);
        TotpSecretDao totp = new TotpSecretDao(database);
        CredentialExporter vault = new CredentialExporter(new SshKeyRepository2(keys, context, new PermissionBroker()),
                new MailAccountRepository(new ConnectionProfileDao(database), context), new TotpSecretRepository2(totp, context),
                new TotpStore(new AppDependencies(database), context));
        byte[] material = {4, 5, 6};
        run((scope, c) -> keys.upsert(new SshKey("k1", "laptop", "ssh-ed25519", material, "ssh-ed25519 AAAA", "SHA256:k1", 100L,
                false, false, null, null, null, true, null, null), c));
        run((scope, c) -> new TotpSecretRepository(totp, context)
                .saveSecret(new TotpEntry("t1", "Mail", TotpCodeTest.SHA1_SEED, null, null, "SHA1", 6, 30, 1000L), c));

        List<PasswordEntry> all = (List<PasswordEntry>) run((scope, c) -> vault.exportAll(c));
        assertEquals(List.of("k1", "t1"), all.stream().map(e -> e.id).toList());

        LoadResult found = (LoadResult) run((scope, c) -> vault.fetch(SecretSection.SSH_KEYS, "k1", c));
        assertArrayEquals(material, ((LoadResult.Found) found).payload);
        assertSame(LoadResult.NotFound.INSTANCE, run((scope, c) -> vault.fetch(SecretSection.SSH_KEYS, "t1", c)));
        database.close();
    }
}
