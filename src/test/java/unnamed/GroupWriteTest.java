package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group row's actions write the connection_groups table through the first commit's statements:
 * a rename (GroupCallback kind 0) and an identity pick (kind 1) rewrite the row
 * (MultiTableUpdateAdapter kind 1), the collapse toggle (GroupAction kind 0) sets its flag
 * (ConnectionFlagAction kind 1) and a delete (GroupAction kind 1) removes it (DbActionFunction kind 13);
 * the profile keeps its groupId. The bulk connect (GroupAction kind 2, ConnectionsViewModelActions kind 1)
 * skips a profile that would ask for a password and connects the other.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupWriteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "group-write-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();
    private final ProfileRepository2 repository = new ProfileRepository2(new ConnectionProfileDao(database),
            new DispatcherHolder(database), new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
    private final ConnectionsViewModel viewModel;

    public GroupWriteTest() {
        File file = new File(context.getFilesDir(), "datastore/group-write-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogRepository logs = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        viewModel = new ConnectionsViewModel(repository, new LiveClientRegistry(new HostKeyPrompter(new HostKeyStore(database)), logs, new EventBus()),
                new SessionManager2(context), new ConnectionIdFactory(context), logs, settings, null);
    }

    @After
    public void close() {
        database.close();
        context.deleteDatabase("group-write-test.db");
    }

    /** The test's SSH profile under another id and group. */
    static ConnectionProfile profile(String id, String groupId) {
        return profile(id, groupId, "box.lan", 0, null);
    }

    /** The test's SSH profile under another id, group, address and password. */
    private static ConnectionProfile profile(String id, String groupId, String host, int port, String password) {
        return ConnectionProfile.copy(ConnectionProfileDaoTest.sshProfile(), id, null, host, port, null, password, null, null, null, false, false, 0, null, 0, null,
                null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
                null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
                false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
                null, 0, null, null, groupId, null, null, false, null, null, null, null, null, 0, 0, false, null,
                null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
                null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
                ~(1 | 4 | 8 | 32), -1, -5, -1);
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @SuppressWarnings("unchecked")
    private List<ConnectionProfile> profiles() throws InterruptedException {
        return (List<ConnectionProfile>) run((scope, c) -> repository.loadAllProfiles(c));
    }

    @SuppressWarnings("unchecked")
    private List<ConnectionGroup> groups() throws InterruptedException {
        return (List<ConnectionGroup>) run((scope, c) ->
                CommonUtils.runInTransaction(c, new ConnectionQueryFunction((byte) 13), database, true, false));
    }

    private List<String> groupRows() throws InterruptedException {
        List<String> rows = new ArrayList<>();
        for (ConnectionGroup group : groups()) {
            rows.add(group.id + ":" + group.label + ":" + group.identityId + ":" + group.collapsed);
        }
        for (ConnectionProfile p : profiles()) {
            rows.add(p.id + ":" + p.groupId);
        }
        return rows;
    }

    /** Polls until the table holds [expected] (the writes run on the view model's scope). */
    private List<String> await(List<String> expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        List<String> rows = groupRows();
        while (!rows.equals(expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            rows = groupRows();
        }
        return rows;
    }

    @Test
    public void renameIdentityCollapseAndDeleteThroughTheRowWriteTheDatabase() throws Exception {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES ('g1', 'Work', 1, 0, 0)");
        ConnectionProfile p1 = profile("p1", "g1");
        run((scope, c) -> repository.encryptAndSave(p1, c));

        new GroupCallback(viewModel, groups().get(0), (byte) 0).invoke("Lab");
        assertEquals(List.of("g1:Lab:null:false", "p1:g1"), await(List.of("g1:Lab:null:false", "p1:g1")));

        new GroupCallback(viewModel, groups().get(0), (byte) 1).invoke("id-1");
        assertEquals(List.of("g1:Lab:id-1:false", "p1:g1"), await(List.of("g1:Lab:id-1:false", "p1:g1")));

        new GroupAction(viewModel, groups().get(0), (byte) 0).invoke();
        assertEquals(List.of("g1:Lab:id-1:true", "p1:g1"), await(List.of("g1:Lab:id-1:true", "p1:g1")));

        new GroupAction(viewModel, groups().get(0), (byte) 1).invoke();
        assertEquals(List.of("p1:g1"), await(List.of("p1:g1")));
    }

    /** Polls (running the main looper's clock on) until [done] holds or 20 s pass. */
    private static void poll(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void bulkConnectSkipsTheProfileThatWouldAskAndConnectsTheOther() throws Exception {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES ('g1', 'Work', 1, 0, 0)");
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        ConnectionProfile p1 = profile("p1", "g1", "127.0.0.1", port, "pw");
        ConnectionProfile p2 = profile("p2", "g1", "127.0.0.1", port, null);
        run((scope, c) -> repository.encryptAndSave(p1, c));
        run((scope, c) -> repository.encryptAndSave(p2, c));
        poll(() -> viewModel.profiles.getValue().size() == 2);

        new GroupAction(viewModel, groups().get(0), (byte) 2).invoke();
        poll(() -> viewModel.bulkConnectProgress.getValue() != null);
        GroupState progress = viewModel.bulkConnectProgress.getValue();
        assertEquals("g1", progress.groupId);
        assertEquals(1, progress.total);
        assertEquals(1, progress.skipped);
        assertEquals(Set.of("p1"), progress.members);

        poll(() -> viewModel.bulkConnectProgress.getValue() == null);
        assertNull(viewModel.bulkConnectProgress.getValue());
        assertEquals(ConnectionState.FAILED, viewModel.connectionStates.getValue().get("p1"));
        assertNull(viewModel.connectionStates.getValue().get("p2"));
    }
}
