package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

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

/** A TOTP secret goes through TotpSecretRepository into totp_secrets, gives its code, and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class TotpSecretRepositoryTest {

    @Test
    public void savedSecretIsListedGivesItsCodeAndIsDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "totp-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        TotpSecretDao dao = new TotpSecretDao(database);
        TotpSecretRepository repository = new TotpSecretRepository(dao, context);
        TotpEntry entry = new TotpEntry("t1", "Mail", TotpCodeTest.SHA1_SEED, "Example", "me@example.org",
                "SHA1", 8, 30, 1000L);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.saveSecret(entry, continuation));

        // The row holds the sealed secret; the repository lists it opened again.
        TotpEntry stored = (TotpEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.findById("t1", continuation));
        assertNotEquals(TotpCodeTest.SHA1_SEED, stored.secret);
        List<TotpEntry> listed = (List<TotpEntry>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getAllSecrets(continuation));
        assertEquals(1, listed.size());
        TotpEntry secret = listed.get(0);
        assertEquals(entry, secret);
        assertEquals("94287082", HavenUtils.totp(secret.secret, 59_000L,
                HashAlgorithm.valueOf(secret.algorithm), secret.digits, secret.periodSeconds));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.deleteById("t1", continuation));
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.findSecret("t1", continuation)));
        database.close();
    }
}
