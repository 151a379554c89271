package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Keeps the launcher's dynamic shortcuts in step with the saved connection profiles and
 * workspaces: one shortcut a profile, in saved order, then one a workspace, up to the launcher's
 * limit. A profile's shortcut opens the app with sh.haven.extra.CONNECTION_ID, a workspace's with
 * sh.haven.extra.WORKSPACE_ID. HavenApp feeds it both lists through ShortcutSyncTask.
 */
public class LauncherShortcutManager {
    public final Context context;
    public final ProfileRepository2 primarySource;
    public final PathRepository secondarySource;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public LauncherShortcutManager(Context context, ProfileRepository2 primarySource) {
        this(context, primarySource, null);
    }

    public LauncherShortcutManager(Context context, ProfileRepository2 primarySource, PathRepository secondarySource) {
        this.context = context;
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }

    public void publish(List<ConnectionProfile> profiles) {
        publish(profiles, new ArrayList<>());
    }

    public void publish(List<ConnectionProfile> profiles, List<WorkspaceProfile> workspaces) {
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return;
        }
        List<ConnectionProfile> ordered = new ArrayList<>(profiles);
        ordered.sort((a, b) -> Integer.compare(a.sortOrder, b.sortOrder));
        int max = manager.getMaxShortcutCountPerActivity();
        int limit = Math.min(ordered.size(), max);
        List<ShortcutInfo> shortcuts = new ArrayList<>(limit);
        for (int i = 0; i < limit; i++) {
            ConnectionProfile profile = ordered.get(i);
            Intent open = new Intent(Intent.ACTION_VIEW)
                    .setComponent(new ComponentName(context, "sh.haven.app.MainActivity"))
                    .putExtra("sh.haven.extra.CONNECTION_ID", profile.id);
            String label = profile.label.isEmpty() ? profile.host : profile.label;
            shortcuts.add(new ShortcutInfo.Builder(context, profile.id).setShortLabel(label)
                    .setIntent(open).setRank(i).build());
        }
        for (WorkspaceProfile workspace : workspaces) {
            if (shortcuts.size() >= max) {
                break;
            }
            Intent open = new Intent(Intent.ACTION_VIEW)
                    .setComponent(new ComponentName(context, "sh.haven.app.MainActivity"))
                    .putExtra("sh.haven.extra.WORKSPACE_ID", workspace.id);
            shortcuts.add(new ShortcutInfo.Builder(context, workspace.id).setShortLabel(workspace.name)
                    .setIntent(open).setRank(shortcuts.size()).build());
        }
        manager.setDynamicShortcuts(shortcuts);
    }
}
