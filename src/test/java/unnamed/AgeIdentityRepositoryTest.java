package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Age identities made or imported through AgeIdentityRepository are stored sealed and read back as age key text. */
@RunWith(RobolectricTestRunner.class)
public class AgeIdentityRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "age-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();

    @After
    public void close() {
        database.close();
        // The keyset belongs to this test's application; the next test's application starts without it.
        CertificateStore.cachedKeyset = null;
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private String storedSecret(String id) {
        return database.getOpenHelper().getReadableDatabase()
                .compileStatement("SELECT secret FROM age_identities WHERE id = '" + id + "'").simpleQueryForString();
    }

    @Test
    public void generatedAndImportedIdentitiesAreStoredSealedAndReadBack() throws Exception {
        AppDependencies dao = new AppDependencies(database);
        AgeIdentityRepository repository = new AgeIdentityRepository(dao, context);

        AgeIdentity generated = (AgeIdentity) run((scope, continuation) -> repository.generateIdentity("laptop", continuation));
        assertTrue(generated.getPublicKey().startsWith("age1"));
        assertTrue(CertificateStore.INSTANCE.isHardwareBacked(storedSecret(generated.getUuid())));
        String secretKey = (String) run((scope, continuation) -> repository.getIdentity(generated.getUuid(), continuation));
        assertTrue(secretKey.startsWith("AGE-SECRET-KEY-1"));

        // A sync import seals the plaintext key again; the export gives it back in plain text.
        AgeIdentity imported = new AgeIdentity(generated.getId() + 1, "imported-1", "imported", generated.getPublicKey(), secretKey);
        run((scope, continuation) -> repository.storeIdentity(imported, continuation));
        assertTrue(CertificateStore.INSTANCE.isHardwareBacked(storedSecret("imported-1")));
        List<AgeIdentity> exported = (List<AgeIdentity>) run((scope, continuation) -> repository.exportIdentities(continuation));
        assertEquals(imported, exported.get(0));
        assertEquals(secretKey, exported.get(1).getPrivateKeyEncrypted());

        // A row whose sealed key no longer opens reads as missing and is left out of the export.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE age_identities SET secret = ? WHERE id = ?",
                new Object[] {CertificateStore.PREFIX + "AAAA", "imported-1"});
        assertNull(run((scope, continuation) -> repository.getIdentity("imported-1", continuation)));
        assertEquals(1, ((List<?>) run((scope, continuation) -> repository.exportIdentities(continuation))).size());
    }
}
