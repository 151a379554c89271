package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tunnel config is saved sealed for its owner, read back plain, and a second save keeps its row. */
@RunWith(RobolectricTestRunner.class)
public class TunnelConfigStoreTest {

    @Test
    public void configIsSealedAtRestAndReadBackPlainPerOwner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "tunnel-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        TunnelConfigStore store = new TunnelConfigStore(new DispatcherHolder(database), context);
        byte[] first = "[Interface]\nPrivateKey = a\n".getBytes(StandardCharsets.UTF_8);
        byte[] second = "[Interface]\nPrivateKey = b\n".getBytes(StandardCharsets.UTF_8);

        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.fetchConfig("p1", continuation)));
        String id = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.storeNewConfig("p1", "wireguard", "Home", first, continuation));
        String again = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.storeNewConfig("p1", "wireguard", "Home", second, continuation));
        assertEquals(id, again);

        // The row holds sealed text; the store reads it back plain, by id and by owner.
        TunnelConfig row = (TunnelConfig) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> CommonUtils.runInTransaction(continuation, new DaoQueryCallback(id, (byte) 26),
                        database, true, false));
        assertEquals(true, ConfigCrypto.INSTANCE.isEncrypted(row.configText));
        TunnelConfig byId = (TunnelConfig) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.loadCachedConfig(id, continuation));
        assertArrayEquals(second, byId.configText);
        TunnelConfig byOwner = (TunnelConfig) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> store.fetchConfig("p1", continuation));
        assertEquals(id, byOwner.id);
        assertArrayEquals(second, byOwner.configText);
        database.close();
    }
}
