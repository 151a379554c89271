package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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

/** An SSH identity goes through SshIdentityRepository into ssh_identities and is listed back. */
@RunWith(RobolectricTestRunner.class)
public class SshIdentityRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "ssh-identity-test.db",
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

    @Test
    public void addedIdentityIsListedWithItsPasswordAndAnUpdateKeepsIt() throws Exception {
        SshIdentityDao dao = new SshIdentityDao(database);
        SshIdentityRepository repository = new SshIdentityRepository(dao, new Context2(database), context);

        run((scope, continuation) -> repository.addIdentity("i1", "Work", "alice", "s3cret", "SHA256:key", continuation));

        // The row holds the sealed password; the repository lists it opened again.
        SshIdentity stored = (SshIdentity) run((scope, continuation) -> dao.findById("i1", continuation));
        assertNotEquals("s3cret", stored.password);
        List<SshIdentity> listed = (List<SshIdentity>) run((scope, continuation) -> repository.listIdentities(continuation));
        assertEquals(1, listed.size());
        assertEquals(SshIdentity.withPassword(stored, "s3cret"), listed.get(0));

        // Without a password the update keeps the stored one, and the row keeps its createdAt.
        run((scope, continuation) -> repository.addIdentity("i1", "Work", "bob", null, null, continuation));
        listed = (List<SshIdentity>) run((scope, continuation) -> repository.listIdentities(continuation));
        assertEquals(new SshIdentity("i1", "Work", "bob", "s3cret", null, stored.createdAt), listed.get(0));
    }
}
