package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Keys written through HavenDatabase's ssh_keys accessor are listed, found, updated and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SshKeyDaoTest {
    private ConnectionLogTest.SchemaDatabase database;
    private KeyStore2 keys;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "keys-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        keys = new KeyStore2(database);
    }

    @After
    public void close() {
        database.close();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static SshKey key(String id, String label, long createdAt) {
        return new SshKey(id, label, "ssh-ed25519", new byte[] {1, 2, 3}, "ssh-ed25519 AAAA", "SHA256:x", createdAt,
                false, false, null, null, null, true, null, null);
    }

    @Test
    public void keysAreListedNewestFirstFoundUpdatedAndDeleted() throws Exception {
        run((scope, c) -> keys.upsert(key("k1", "old", 100L), c));
        run((scope, c) -> keys.upsert(key("k2", "new", 200L), c));

        List<SshKey> all = (List<SshKey>) run((scope, c) -> keys.listAll(c));
        assertEquals(2, all.size());
        assertEquals("k2", all.get(0).id);
        SshKey found = (SshKey) run((scope, c) -> keys.findKey("k1", c));
        assertEquals(key("k1", "old", 100L), found);
        assertArrayEquals(new byte[] {1, 2, 3}, found.privateKeyBytes);

        // Every field kept but biometricProtected (mask bit 256 clear).
        SshKey locked = SshKey.copy(found, null, null, null, null, true, null, null, false, null, 2 | 8 | 16 | 32 | 512 | 2048 | 4096 | 8192);
        run((scope, c) -> keys.updateKey(locked, c));
        SshKey updated = (SshKey) run((scope, c) -> keys.findKey("k1", c));
        assertEquals("old", updated.label);
        assertEquals(true, updated.biometricProtected);

        run((scope, c) -> keys.deleteById("k1", c));
        assertNull(run((scope, c) -> keys.findKey("k1", c)));
        assertEquals(1, ((List) run((scope, c) -> keys.listAll(c))).size());
    }
}
