package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A connection profile saved through ConnectionProfileDao is read back, updated and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionProfileDaoTest {
    private ConnectionLogTest.SchemaDatabase database;
    private ConnectionProfileDao dao;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "profile-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        dao = new ConnectionProfileDao(database);
    }

    @After
    public void close() {
        database.close();
    }

    public static ConnectionProfile sshProfile() {
        return sshProfile(null, null, ~1);
    }

    /** An SSH profile "p-1" with every other field at its default; mask1 as the defaults constructor reads it. */
    static ConnectionProfile sshProfile(String keyId, String authMethods, int mask1) {
        return sshProfile("Box", keyId, authMethods, mask1);
    }

    /** The same SSH profile "p-1" under another label. */
    public static ConnectionProfile sshProfile(String label, String keyId, String authMethods, int mask1) {
        return new ConnectionProfile("p-1", label, "box.lan", 0, "me", null, keyId, authMethods, false, null, null,
                null, null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null,
                null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false,
                null, false, null, null, null, null, null, null, null, false, null, false, null, 0, null, mask1,
                -1, -1, -1);
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void savedProfileIsReadBackUpdatedAndDeleted() throws Exception {
        ConnectionProfile profile = sshProfile();
        run((scope, continuation) -> dao.saveProfile(profile, continuation));
        // Every one of the 127 columns is written and read back into an equal profile.
        assertEquals(profile, run((scope, continuation) -> ConnectionProfileQueriesKt.getProfileById(dao, "p-1", continuation)));

        // Saving a profile with the same id updates the row (the upsert's update half).
        ConnectionProfile withPassword = ConnectionProfile.secretFields.get(0).setter.invoke(profile, "s3cret");
        run((scope, continuation) -> dao.saveProfile(withPassword, continuation));
        run((scope, continuation) -> ConnectionProfileQueriesKt.touch(dao, "p-1", 1234L, continuation));
        List<ConnectionProfile> all = (List<ConnectionProfile>) run(
                (scope, continuation) -> FlowKt.first(ConnectionProfileQueriesKt.observeProfiles(dao), continuation));
        assertEquals(1, all.size());
        assertEquals("s3cret", all.get(0).sshPassword);
        assertEquals(Long.valueOf(1234L), all.get(0).lastConnected);
        assertEquals("Box", all.get(0).label);

        run((scope, continuation) -> ConnectionProfileQueriesKt.deleteById(dao, "p-1", continuation));
        assertNull(run((scope, continuation) -> ConnectionProfileQueriesKt.getProfileById(dao, "p-1", continuation)));
        assertEquals(0, ((List) run((scope, continuation) -> ConnectionProfileQueriesKt.getAllProfiles(dao, continuation))).size());
    }
}
