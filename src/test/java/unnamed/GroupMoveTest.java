package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * A group row's move action (DeferredSyncTask over ConnectionScreenKt.moveGroup): the group and its
 * profiles trade places with the group above, and the new order (groups, profiles, a profile now
 * under another group) is written; the first group does not move up.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMoveTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
            JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "group-move-test.db",
            ConnectionLogTest.SchemaDatabase::new, context).build();
    private final ProfileRepository2 repository = new ProfileRepository2(new ConnectionProfileDao(database),
            new DispatcherHolder(database), new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
    private final ConnectionsViewModel viewModel;

    public GroupMoveTest() {
        File file = new File(context.getFilesDir(), "datastore/group-move-test.preferences_pb");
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
        context.deleteDatabase("group-move-test.db");
    }

    /** The test's SSH profile under another id and group. */
    private static ConnectionProfile profile(String id, String groupId) {
        return ConnectionProfile.copy(ConnectionProfileDaoTest.sshProfile(), id, null, null, 0, null, null, null, null, null, false, false, 0, null, 0, null,
                null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
                null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
                false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
                null, 0, null, null, groupId, null, null, false, null, null, null, null, null, 0, 0, false, null,
                null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
                null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
                -2, -1, -5, -1);
    }

    private static Object run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @SuppressWarnings("unchecked")
    private List<String> groupIds() throws InterruptedException {
        List<ConnectionGroup> groups = (List<ConnectionGroup>) run((scope, c) ->
                CommonUtils.runInTransaction(c, new ConnectionQueryFunction((byte) 13), database, true, false));
        List<String> ids = new ArrayList<>();
        for (ConnectionGroup group : groups) {
            ids.add(group.id);
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private List<ConnectionProfile> profiles() throws InterruptedException {
        return (List<ConnectionProfile>) run((scope, c) -> repository.loadAllProfiles(c));
    }

    @Test
    public void groupMovesAboveTheGroupBeforeItAndTheOrderIsWritten() throws Exception {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES ('g1', 'Work', 1, 0, 0), ('g2', 'Home', 2, 1, 0)");
        ArrayList<ConnectionProfile> saved = new ArrayList<>(Arrays.asList(profile("p1", "g1"), profile("p4", null), profile("p2", "g2")));
        for (ConnectionProfile p : saved) {
            run((scope, c) -> repository.encryptAndSave(p, c));
        }
        SnapshotStateList<String> order = new SnapshotStateList<>();
        order.addAll(Arrays.asList("group-g1", "p1", "p4", "group-g2", "p2"));
        MutableState<Object> manualOrder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

        new DeferredSyncTask("g1", order, manualOrder, viewModel, saved, (byte) 0).invoke();
        assertEquals(Arrays.asList("group-g1", "p1", "p4", "group-g2", "p2"), new ArrayList<>(order));
        assertNull(manualOrder.getValue());

        new DeferredSyncTask("g2", order, manualOrder, viewModel, saved, (byte) 0).invoke();
        List<String> moved = Arrays.asList("group-g2", "p2", "group-g1", "p1", "p4");
        assertEquals(moved, new ArrayList<>(order));
        assertEquals(moved, manualOrder.getValue());

        long deadline = System.currentTimeMillis() + 20_000;
        List<String> ids = new ArrayList<>();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            ids.clear();
            for (ConnectionProfile p : profiles()) {
                ids.add(p.id + ":" + p.sortOrder + ":" + p.groupId);
            }
            if (ids.equals(Arrays.asList("p2:0:g2", "p1:1:g1", "p4:2:g1")) && groupIds().equals(Arrays.asList("g2", "g1"))) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("p2:0:g2", "p1:1:g1", "p4:2:g1"), ids);
        assertEquals(Arrays.asList("g2", "g1"), groupIds());
    }
}
