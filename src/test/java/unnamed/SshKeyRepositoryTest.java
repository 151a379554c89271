package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SshKeyRepository: a stored key is sealed at rest and comes back whole through the vault; a missing key gives nothing. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyRepositoryTest {
    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void storedKeyIsSealedAtRestAndComesBackWhole() throws Exception {
        ConnectionLogTest.SchemaDatabase database = database("ssh-key-repository-test.db");
        KeyStore2 dao = new KeyStore2(database);
        SshKeyRepository keys = repository(database, dao);
        byte[] material = "-----BEGIN OPENSSH PRIVATE KEY-----\nb3BlbnNzaC1rZXktdjE=\n".getBytes();

        run((scope, c) -> keys.storeKey(new SshKey("k1", "laptop", "ssh-ed25519", material, "ssh-ed25519 AAAA", "SHA256:k1", 100L,
                false, false, null, null, null, true, null, null), c));

        byte[] atRest = ((SshKey) run((scope, c) -> dao.findKey("k1", c))).privateKeyBytes;
        assertTrue(KeyBlobCipher.isWrapped(atRest));
        assertArrayEquals(material, (byte[]) run((scope, c) -> keys.getDecryptedKey("k1", c)));
        KeyLoadBundle all = (KeyLoadBundle) run((scope, c) -> keys.getAllDecrypted(c));
        assertEquals(1, all.getLoaded().size());
        assertArrayEquals(material, all.getLoaded().get(0).privateKeyBytes);
        assertNull(run((scope, c) -> keys.getDecryptedKey("missing", c)));
        database.close();
    }

    static ConnectionLogTest.SchemaDatabase database(String name) {
        return new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), name,
                ConnectionLogTest.SchemaDatabase::new, RuntimeEnvironment.getApplication()).build();
    }

    /** The key repository over dao, with the vault of its database's sections behind it. */
    static SshKeyRepository repository(ConnectionLogTest.SchemaDatabase database, KeyStore2 dao) {
        Context context = RuntimeEnvironment.getApplication();
        CredentialExporter vault = new CredentialExporter(new SshKeyRepository2(dao, context, new PermissionBroker()),
                new MailAccountRepository(new ConnectionProfileDao(database), context), new TotpSecretRepository2(new TotpSecretDao(database), context),
                new TotpStore(new AppDependencies(database), context));
        return new SshKeyRepository(dao, context, vault, new HardwareSshKeys());
    }
}
