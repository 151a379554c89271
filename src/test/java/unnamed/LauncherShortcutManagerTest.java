package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import sh.haven.app.HavenApp;
import sh.haven.app.MainActivity;
import sh.haven.core.local.LocalSessionManager;

/** The dynamic shortcuts follow the saved profiles: one a profile, gone with the profile. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutManagerTest {

    @Test
    public void shortcutsFollowTheSavedProfiles() {
        Context context = RuntimeEnvironment.getApplication();
        LauncherShortcutManager shortcuts = new LauncherShortcutManager(context, null);
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);

        shortcuts.publish(Arrays.asList(profile("p-1", "Box", 1), profile("p-2", "Nas", 0)));
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : manager.getDynamicShortcuts()) {
            ids.add(info.getId());
        }
        ids.sort(null);
        assertEquals(Arrays.asList("p-1", "p-2"), ids);
        ShortcutInfo first = manager.getDynamicShortcuts().get(0);
        assertEquals(first.getId(), first.getIntent().getStringExtra("sh.haven.extra.CONNECTION_ID"));

        shortcuts.publish(Arrays.asList(profile("p-2", "Nas", 0)));
        assertEquals(1, manager.getDynamicShortcuts().size());
        assertEquals("Nas", manager.getDynamicShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void theAppsFlowPublishesSavedProfilesAndWorkspaces() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();
        ProfileRepository2 profiles = (ProfileRepository2) component.profileRepository2Provider.get();
        PathRepository workspaces = (PathRepository) component.pathRepositoryProvider.get();
        assertEquals(profiles, app.launcherShortcutManager.primarySource);

        // The workspace first: its shortcut shows once both sources are observed (the flows combine their
        // latest lists), so the profile saved next is a change the running observer sees, not one made
        // while the app's observers still start.
        WorkspaceProfile work = (WorkspaceProfile) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> workspaces.saveWorkspace("Work", new ArrayList<>(), continuation));
        assertEquals(Arrays.asList(work.id), awaitShortcuts(app, 1));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profiles.encryptAndSave(profile("p-1", "Box", 0), continuation));
        assertEquals(Arrays.asList("p-1", work.id), awaitShortcuts(app, 2));
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            String extra = info.getId().equals(work.id) ? "sh.haven.extra.WORKSPACE_ID" : "sh.haven.extra.CONNECTION_ID";
            assertEquals(info.getId(), info.getIntent().getStringExtra(extra));
        }

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profiles.deleteProfile("p-1", continuation));
        assertEquals(Arrays.asList(work.id), awaitShortcuts(app, 1));
    }

    @Test
    public void aWorkspacesShortcutLaunchesItsItems() throws Exception {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        HavenAppComponent component = (HavenAppComponent) app.generatedComponent();
        ProfileRepository2 profiles = (ProfileRepository2) component.profileRepository2Provider.get();
        PathRepository workspaces = (PathRepository) component.pathRepositoryProvider.get();
        ConnectionProfile shell = UmlRecoveryBridgesKt.ConnectionProfile("Shell", "localhost", 0, "", "LOCAL");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> profiles.encryptAndSave(shell, continuation));
        ((RoomDatabase) component.databaseProvider.get()).getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
                new Object[] {LocalShellMode.ANDROID_SHELL.name(), "echo shortcut", shell.id});
        WorkspaceProfile work = (WorkspaceProfile) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> workspaces.saveWorkspace("Work", Arrays.asList(
                        new WorkspaceItem("t", "draft", ItemKind.TERMINAL, shell.id, null, null, 0)), continuation));
        awaitShortcuts(app, 2);
        Intent open = null;
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            if (info.getId().equals(work.id)) {
                open = info.getIntent();
            }
        }

        DesktopPageTest.rearmFrames();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        // The Terminal view model is looked up only once the launch is done, so that it is the window's own
        // (made with its pages) that heard the launch, not one this test makes.
        for (int i = 0; i < 200 && !(controller.get().workspaceLauncher.launcher.getState().getValue() instanceof WorkspaceCompleted); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        TerminalViewModel terminals = new ViewModelProvider(controller.get()).get(TerminalViewModel.class);
        for (int i = 0; i < 200 && terminals.sessionsFlow.getValue().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        try {
            CommandSession session = terminals.sessionsFlow.getValue().get(0);
            assertEquals(shell.id, session.profileId);
            WorkspaceCompleted done = (WorkspaceCompleted) controller.get().workspaceLauncher.launcher.getState().getValue();
            assertEquals(work.id, done.workspaceId);
        } finally {
            LocalSessionManager local = (LocalSessionManager) component.localSessionManagerProvider.get();
            for (CommandSession session : terminals.sessionsFlow.getValue()) {
                local.removeSession(session.sessionId);
            }
            controller.pause().stop().destroy();
        }
    }

    /** The dynamic shortcut ids in rank order, once there are this many (the flow runs on its own threads). */
    private static List<String> awaitShortcuts(Context context, int count) throws InterruptedException {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 200 && ids.size() != count; i++) {
            Thread.sleep(50);
            List<ShortcutInfo> shortcuts = new ArrayList<>(manager.getDynamicShortcuts());
            shortcuts.sort((a, b) -> Integer.compare(a.getRank(), b.getRank()));
            ids.clear();
            for (ShortcutInfo info : shortcuts) {
                ids.add(info.getId());
            }
        }
        return ids;
    }

    private static ConnectionProfile profile(String id, String label, int sortOrder) {
        return new ConnectionProfile(id, label, "box.lan", 0, "me", null, null, null, false, null, null,
                null, null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null,
                null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false,
                null, false, null, null, null, null, null, null, null, false, null, false, null, sortOrder, null, ~1,
                -1, -1, -1);
    }
}
