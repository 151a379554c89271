package unnamed;

import android.content.Context;

/**
 * Start binding 139 (HavenApp's lazy field over provider 139): built from the context and the
 * settings. The backup auto-pull collector (ChannelWrapper kind 2, waiting) reads its context as
 * AppContextHolder; nothing in the first commit builds that collector, so it only keeps what it is
 * built with.
 */
public final class CredentialHelper {
    public final Context context;
    public final AppSettingsStore settings;

    public CredentialHelper(Context context, AppSettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }
}
