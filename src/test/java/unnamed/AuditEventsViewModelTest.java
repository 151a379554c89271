package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.RoomDatabase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import sh.haven.app.HavenApp;

/** View model 12: the newest audit event's time follows the agent_audit_events table. */
@RunWith(RobolectricTestRunner.class)
public class AuditEventsViewModelTest {
    @Test
    public void newestAuditTimeFollowsTheAuditLog() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        RoomDatabase database = (RoomDatabase) ((HavenAppComponent) app.generatedComponent()).databaseProvider.get();
        AppDatabase audit = new AppDatabase(database);
        AuditEventsViewModel viewModel = new AuditEventsViewModel(audit);
        Job watcher = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, c) -> FlowKt.collect(viewModel.auditEvents, (kotlin.coroutines.Continuation) c));
        try {
            assertNull(await(viewModel, null));
            for (long time : new long[] {1000L, 3000L, 2000L}) {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> audit.insert(new AuditEvent(0L, time, "agent",
                        "tools/call", "list_connections", "{}", "ok", 5L, AuthResult.OK, null), c));
            }
            assertEquals(3000L, await(viewModel, 3000L));
        } finally {
            watcher.cancel(null);
        }
    }

    /** The state's value once it equals expected (the main looper run meanwhile), else the last value. */
    private static Object await(AuditEventsViewModel viewModel, Object expected) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        Object value = viewModel.auditEvents.getValue();
        while (!java.util.Objects.equals(value, expected) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            value = viewModel.auditEvents.getValue();
        }
        return value;
    }
}
