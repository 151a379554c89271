package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vault's TOTP section: a sealed secret is listed, opens on fetch, and is deleted once. */
@RunWith(RobolectricTestRunner.class)
public class TotpSecretRepository2Test {

    @Test
    public void sealedSecretIsListedOpensAndIsDeletedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "totp-section-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        TotpSecretDao dao = new TotpSecretDao(database);
        TotpSecretRepository2 section = new TotpSecretRepository2(dao, context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new TotpSecretRepository(dao, context)
                .saveSecret(new TotpEntry("t1", "Mail", TotpCodeTest.SHA1_SEED, null, null, "SHA1", 6, 30, 1000L), continuation));

        List<PasswordEntry> listed = (List<PasswordEntry>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> section.list(continuation));
        assertEquals(List.of(new PasswordEntry("t1", SecretSection.TOTP_SECRETS, SecretType.TOTP_SECRET, "Mail", "TOTP-SHA1",
                null, null, 1000L, Set.of(KeyProtectionLevel.HARDWARE_BACKED))), listed);

        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> section.fetch("t1", continuation)) instanceof TotpSuccess);
        assertSame(FetchResult.NotFound.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> section.fetch("t2", continuation)));

        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> section.delete("t1", continuation)));
        assertFalse((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> section.delete("t1", continuation)));
        database.close();
    }
}
