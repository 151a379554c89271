package unnamed;

import android.content.Context;

/** Start binding 130's name for the launcher shortcut manager. */
public final class ClipboardRouter extends LauncherShortcutManager {
    public ClipboardRouter(Context context, ProfileRepository2 profiles, PathRepository paths) {
        super(context, profiles, paths);
    }
}
