package sh.haven.app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import sh.haven.core.stepca.CertRenewalWorkerTest;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.apache.sshd.server.SshServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;
import sh.haven.app.widget.ConnectionsAppWidgetProviderTest;
import unnamed.ConnectionProfile;
import unnamed.FileSystemFactory;
import unnamed.FlowSource;
import unnamed.HavenAppComponent;
import unnamed.LoopbackSshd;
import unnamed.ProfileRepository2;
import unnamed.TerminalController;

/**
 * The pull-backup shortcut: without a backup password it opens the app's password dialog; with one,
 * the worker it starts pulls the sealed backup from the backup profile's remote (the test's sshd,
 * through rclone) and restores its profiles.
 */
@RunWith(RobolectricTestRunner.class)
public class PullBackupShortcutActivityTest {

    @BeforeClass
    public static void noteProviders() {
        LoopbackSshd.INSTANCE.noteProviders();
    }

    @AfterClass
    public static void restoreProviders() {
        LoopbackSshd.INSTANCE.restoreProviders();
    }

    @Test
    public void withoutAPasswordTheShortcutOpensThePasswordDialog() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        PullBackupShortcutActivity activity = Robolectric.buildActivity(PullBackupShortcutActivity.class).setup().get();
        awaitFinish(activity);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("sh.haven.app.ACTION_SHOW_BACKUP_PASSWORD_DIALOG", started.getAction());
        assertEquals("sh.haven.app.MainActivity", started.getComponent().getClassName());
    }

    @Test
    public void withAPasswordTheShortcutPullsAndRestoresTheBackup() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();
        File served = Files.createTempDirectory("backup-sshd").toFile();
        ConnectionProfile saved = ConnectionsAppWidgetProviderTest.profile("p9", "From backup", null, 0, null, "SSH");
        JSONObject document = new JSONObject().put("version", 1)
                .put("profiles", new JSONArray().put(new JSONObject(new Gson().toJson(saved))));
        Files.write(new File(served, "haven-backup.enc").toPath(),
                TerminalController.seal(document.toString().getBytes(StandardCharsets.UTF_8), "pw"));
        SshServer server = LoopbackSshd.INSTANCE.startSftp(served.toPath());
        FileSystemFactory rclone = (FileSystemFactory) component.fileSystemFactoryProvider.get();
        CertRenewalWorkerTest.initializeWorkManager(app, app.getWorkManagerConfiguration());
        try {
            rclone.initialize();
            rclone.rpc("config/create", new JSONObject().put("name", "box").put("type", "sftp")
                    .put("parameters", new JSONObject().put("host", "127.0.0.1").put("port", String.valueOf(server.getPort()))
                            .put("user", "alice").put("pass", "secret"))
                    .put("opt", new JSONObject().put("obscure", true)));
            ConnectionProfile remote = ConnectionsAppWidgetProviderTest.profile("r1", "Box", null, 0, null, "RCLONE");
            ConnectionsAppWidgetProviderTest.set(remote, "rcloneRemoteName", "box");
            ConnectionsAppWidgetProviderTest.save(component.getConnectionProfileDao(), remote);
            FlowSource store = (FlowSource) component.flowSourceProvider.get();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.edit((prefs, inner) -> {
                ((MutablePreferences) prefs).set(PreferencesKeys.stringKey("backupPassword"), "pw");
                ((MutablePreferences) prefs).set(PreferencesKeys.stringKey("backupSyncProfileId"), "r1");
                return Unit.INSTANCE;
            }, continuation));

            PullBackupShortcutActivity activity = Robolectric.buildActivity(PullBackupShortcutActivity.class).setup().get();
            awaitFinish(activity);
            WorkManager workManager = WorkManager.getInstance(app);
            WorkQuery query = WorkQuery.fromStates(Arrays.asList(WorkInfo.State.SUCCEEDED, WorkInfo.State.FAILED));
            List<WorkInfo> done = workManager.getWorkInfos(query).get();
            for (int i = 0; i < 600 && done.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                done = workManager.getWorkInfos(query).get();
            }
            assertEquals(WorkInfo.State.SUCCEEDED, done.get(0).getState());
            ProfileRepository2 profiles = (ProfileRepository2) component.profileRepository2Provider.get();
            ConnectionProfile restored = (ConnectionProfile) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> profiles.findProfile("p9", continuation));
            assertNotNull(restored);
            assertEquals("From backup", restored.label);
        } finally {
            rclone.shutdown();
            server.stop(true);
            WorkManagerImpl.setDelegate(null);
        }
    }

    private static void awaitFinish(PullBackupShortcutActivity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }
}
