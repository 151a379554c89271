package sh.haven.core.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.RoomDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.core.local.proot.GuestRecipeRepository;
import unnamed.AppSettingsStore;
import unnamed.AudioBridge;
import unnamed.ConnectionLogDatabase;
import unnamed.ConnectionLogRepository;
import unnamed.ConnectionLogTest;
import unnamed.DesktopLauncher;
import unnamed.DesktopRepository;
import unnamed.LocalPtySession;
import unnamed.LocalShellMode;
import unnamed.LogEntryWriter;
import unnamed.NotificationHelper;
import unnamed.NotifyServerController;
import unnamed.PtyShellFactory;
import unnamed.SessionStatus;
import unnamed.ShizukuBridge;
import unnamed.SyncProfileDao;
import unnamed.TriFunction;

@RunWith(RobolectricTestRunner.class)
public class LocalSessionManagerTest {

    @Test
    public void localSessionRunsItsStartupCommandAndTypedCommandOnAPtyThenEndsAndIsRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/local-test.preferences_pb");
        AppSettingsStore settings = new AppSettingsStore(context, PreferenceDataStoreFactory.INSTANCE.create(null,
                CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))),
                () -> file));
        RoomDatabase database = new ConnectionLogTest.SchemaDatabase();
        PtyShellFactory ptyShells = new PtyShellFactory(context);
        ProotManager proot = new ProotManager(context, new LogEntryWriter(new SyncProfileDao(database), settings),
                new ShizukuBridge(context, ptyShells));
        LocalSessionManager manager = new LocalSessionManager(context, proot,
                new DesktopManager(context, proot, settings, () -> null), new DesktopLauncher(context, proot),
                new DesktopRepository(context, proot), new GuestRecipeRepository(context),
                new AudioBridge(context, proot, settings), settings,
                new ConnectionLogRepository(new ConnectionLogDatabase(database), settings), ptyShells,
                new NotifyServerController(new NotificationHelper(context)));

        String id = manager.registerSession("p1", "Local", true, "echo started-$((6*7))", null,
                LocalShellMode.ANDROID_SHELL, false, null, true, "GREETING=hi-env", null);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        TriFunction sink = new TriFunction() {
            @Override
            public Object invoke(Object bytes, Object offset, Object length) {
                synchronized (output) {
                    output.write((byte[]) bytes, (Integer) offset, (Integer) length);
                }
                return null;
            }
        };
        LocalPtySession pty = manager.createTerminalSession(id, sink, false);
        assertEquals(SessionStatus.CONNECTED, manager.getSessions().getValue().get(id).getStatus());
        pty.write("echo \"$GREETING\"-ran-$((2+3)); exit 3\n".getBytes(StandardCharsets.UTF_8));

        long deadline = System.currentTimeMillis() + 20_000;
        while (manager.getSessions().getValue().get(id).getStatus() == SessionStatus.CONNECTED
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // A non-zero exit leaves the session in ERROR.
        assertEquals(SessionStatus.ERROR, manager.getSessions().getValue().get(id).getStatus());
        String text;
        synchronized (output) {
            text = new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
        assertTrue(text, text.contains("started-42"));
        assertTrue(text, text.contains("hi-env-ran-5"));

        manager.removeSession(id);
        assertTrue(manager.getSessionsForProfile("p1").isEmpty());
    }
}
