package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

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

/** The first commit's known-host, connection-log and group statements run on rows written to the v97 schema. */
@RunWith(RobolectricTestRunner.class)
public class DaoStepsTest {
    private ConnectionLogTest.SchemaDatabase database;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "ops-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
    }

    @After
    public void close() {
        database.close();
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private Object op(kotlin.jvm.functions.Function1 operation, boolean readOnly) throws InterruptedException {
        return run((scope, c) -> CommonUtils.runInTransaction(c, operation, database, readOnly, !readOnly));
    }

    @Test
    public void knownHostIsFoundByHostAndPortThenForgotten() throws Exception {
        HostKeyStore hosts = new HostKeyStore(database);
        run((scope, c) -> hosts.replace(new HostKeyEntry(0L, "box.lan", 22, "ssh-ed25519", "AAAA", "SHA256:f", 5L), c));
        run((scope, c) -> hosts.replace(new HostKeyEntry(0L, "box.lan", 2222, "ssh-rsa", "BBBB", "SHA256:g", 6L), c));

        HostKeyEntry found = (HostKeyEntry) op(new SshDatabaseOperation("box.lan", 2222, (byte) 3), true);
        assertEquals("ssh-rsa", found.keyType);
        assertEquals("SHA256:g", found.fingerprint);

        op(new SshDatabaseOperation("box.lan", 2222, (byte) 4), false);
        assertNull(op(new SshDatabaseOperation("box.lan", 2222, (byte) 3), true));
        assertEquals("ssh-ed25519", ((HostKeyEntry) op(new SshDatabaseOperation("box.lan", 22, (byte) 3), true)).keyType);
    }

    @Test
    public void profileLogIsListedNewestFirstUpToTheLimit() throws Exception {
        ConnectionProfileDao profiles = new ConnectionProfileDao(database);
        run((scope, c) -> profiles.saveProfile(ConnectionProfileDaoTest.sshProfile(), c));
        ConnectionLogDatabase logs = new ConnectionLogDatabase(database);
        for (long t = 1; t <= 3; t++) {
            ConnectionLog entry = new ConnectionLog(0L, t * 1000, 10L, ConnectionStatus2.CONNECTED, "p-1", null, null);
            run((scope, c) -> logs.insert(entry, c));
        }

        List<ConnectionLog> listed = (List<ConnectionLog>) op(new SshDatabaseOperation("p-1", 2, (ConnectionLogDatabase) null), true);
        assertEquals(2, listed.size());
        assertEquals(3000L, listed.get(0).timestamp);
        assertEquals(2000L, listed.get(1).timestamp);
        assertEquals(ConnectionStatus2.CONNECTED, listed.get(0).status);

        // The recent-log list of the log screen, then clearing the log.
        List<ConnectionLog> recent = (List<ConnectionLog>) op(new ConnectionQueryFunction(logs), true);
        assertEquals(3, recent.size());
        assertEquals("p-1", recent.get(2).profileId);
        op(new ConnectionQueryFunction((byte) 15), false);
        assertEquals(0, ((List) op(new ConnectionQueryFunction(logs), true)).size());
    }

    @Test
    public void groupsAreListedInTheirSortOrder() throws Exception {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES ('g1', 'Work', 1, 0, 0), ('g2', 'Home', 2, 1, 1)");

        op(new SshDatabaseOperation("g1", 5, (byte) 1), false);
        MultiTableUpdateAdapter groupUpdate = new MultiTableUpdateAdapter((byte) 1);
        op(connection -> groupUpdate.handle((SQLiteConnection) connection, new ConnectionGroup(2, 1, "g2", "Home", "i1", true)), false);

        List<ConnectionGroup> groups = (List<ConnectionGroup>) op(new ConnectionQueryFunction((byte) 13), true);
        assertEquals("g2", groups.get(0).id);
        assertEquals(true, groups.get(0).collapsed);
        assertEquals("i1", groups.get(0).identityId);
        assertEquals("Work", groups.get(1).label);
    }

    @Test
    public void tlsPinIsFoundByHostAndPortThenForgotten() throws Exception {
        ByteKeyCache pins = new ByteKeyCache((byte) 8);
        op(connection -> { pins.insert((SQLiteConnection) connection, new KnownCertRecord(8443, 0L, 7L, "box.lan", "ab12")); return null; }, false);

        KnownCertRecord found = (KnownCertRecord) op(new SshDatabaseOperation("box.lan", 8443, (byte) 6), true);
        assertEquals("ab12", found.sha256);
        assertEquals(7L, found.firstSeen);
        assertNull(op(new SshDatabaseOperation("box.lan", 443, (byte) 6), true));

        op(new SshDatabaseOperation("box.lan", 8443, (byte) 5), false);
        assertNull(op(new SshDatabaseOperation("box.lan", 8443, (byte) 6), true));
    }

    @Test
    public void ruleFiringIsStoredThenRewrittenWithItsCompletedActions() throws Exception {
        ConfigHolder3 firings = new ConfigHolder3(database);
        op(connection -> { firings.buffer.insert((SQLiteConnection) connection,
                new FiringRecord(0L, "r1", "p-1", "INBOX", 42L, "Hello", 100L, "MATCH", 0L, null)); return null; }, false);

        op(connection -> firings.encoder.handle((SQLiteConnection) connection,
                new FiringRecord(1L, "r1", "p-1", "INBOX", 42L, "Hello", 100L, "MATCH", 3L, "moved")), false);

        android.database.Cursor row = database.getOpenHelper().getReadableDatabase()
                .query("SELECT actionsCompletedMask, outcomeSummary FROM mail_rule_firings WHERE id = 1");
        row.moveToFirst();
        assertEquals(3L, row.getLong(0));
        assertEquals("moved", row.getString(1));
        row.close();
    }

    @Test
    public void workspaceIsSavedWithItsItemsInOrderAndResavingReplacesThem() throws Exception {
        ProfileRepository workspaces = new ProfileRepository(database);
        WorkspaceProfile profile = new WorkspaceProfile(0, 5L, 6L, "w1", "Dev");
        java.util.ArrayList<WorkspaceItem> items = new java.util.ArrayList<>();
        items.add(new WorkspaceItem("i2", "w1", ItemKind.FILE_BROWSER, null, "/srv", null, 1));
        items.add(new WorkspaceItem("i1", "w1", ItemKind.TERMINAL, null, null, "main", 0));
        run((scope, c) -> workspaces.insertSortedEntries(profile, items, c));

        assertEquals("Dev", ((WorkspaceProfile) op(new WorkspaceOperation("w1", (byte) 3), true)).name);
        List<WorkspaceItem> saved = (List<WorkspaceItem>) op(new WorkspaceOperation("w1", (byte) 4), true);
        assertEquals(2, saved.size());
        assertEquals(ItemKind.TERMINAL, saved.get(0).kind);
        assertEquals("main", saved.get(0).sessionName);
        assertEquals("/srv", saved.get(1).path);

        java.util.ArrayList<WorkspaceItem> fewer = new java.util.ArrayList<>();
        fewer.add(items.get(0));
        run((scope, c) -> workspaces.insertSortedEntries(profile, fewer, c));
        saved = (List<WorkspaceItem>) op(new WorkspaceOperation("w1", (byte) 4), true);
        assertEquals(1, saved.size());
        assertEquals(ItemKind.FILE_BROWSER, saved.get(0).kind);
    }
}
