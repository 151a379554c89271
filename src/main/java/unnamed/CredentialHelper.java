package unnamed;

import android.content.Context;

/**
 * Start binding 139 (HavenApp's lazy field over provider 139): built from the context and the
 * settings. Nothing in the first commit reads the object or calls a member on it, so it only keeps
 * what it is built with.
 */
public final class CredentialHelper {
    public final Context context;
    public final AppSettingsStore settings;

    public CredentialHelper(Context context, AppSettingsStore settings) {
        this.context = context;
        this.settings = settings;
    }
}
