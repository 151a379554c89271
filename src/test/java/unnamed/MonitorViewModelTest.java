package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connection monitor joins each logged event with its profile's label and host, lists the
 * profiles that have events, and keeps to one profile's events when one is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorViewModelTest {

    @Test
    public void logsShowWithTheirProfilesAndFilterByProfile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectionLogTest.SchemaDatabase database = new RoomDatabase.Builder<ConnectionLogTest.SchemaDatabase>(
                JvmClassMappingKt.getKotlinClass(ConnectionLogTest.SchemaDatabase.class), "monitor-test.db",
                ConnectionLogTest.SchemaDatabase::new, context).build();
        ConnectionProfileDao dao = new ConnectionProfileDao(database);
        ProfileRepository2 profiles = new ProfileRepository2(dao, new DispatcherHolder(database), new ItemLocalizer(new PrimaryLabelSource(database), new SecondaryLabelSource(database), context), context);
        File file = new File(context.getFilesDir(), "datastore/monitor-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        ConnectionLogRepository logs = new ConnectionLogRepository(new ConnectionLogDatabase(database), settings);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                profiles.encryptAndSave(ConnectionProfileDaoTest.sshProfile(), continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                logs.logEvent("p-1", ConnectionStatus2.FAILED, 1500L, "auth refused", null, continuation));

        MonitorViewModel vm = new MonitorViewModel(logs, profiles);
        CoroutineScope watcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        FlowKt.launchIn(vm.mergedState, watcher);
        FlowKt.launchIn(vm.statusState, watcher);

        ConnectionLogItem item = (ConnectionLogItem) await(vm.mergedState, 1).get(0);
        assertEquals("Box", item.label);
        assertEquals("box.lan", item.host);
        assertEquals(ConnectionStatus2.FAILED, item.status);
        assertEquals(1500L, item.durationMs);
        assertEquals("auth refused", item.details);
        assertEquals(new Pair2("p-1", "Box"), await(vm.statusState, 1).get(0));

        vm.mutableState.setValue("other");
        await(vm.mergedState, 0);
        vm.mutableState.setValue("p-1");
        await(vm.mergedState, 1);
        CoroutineScopeKt.cancel(watcher, null);
        database.close();
    }

    private static List await(StateFlow flow, int size) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (((List) flow.getValue()).size() != size && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(size, ((List) flow.getValue()).size());
        return (List) flow.getValue();
    }
}
