package unnamed;

import android.content.Context;

/**
 * Start binding 138 (HavenApp's lazy field over provider 138): built from the context, the
 * settings, the profiles and the SSH keys. Nothing in the first commit reads the object or calls a
 * member on it, so it only keeps what it is built with.
 */
public final class RemoteLoader {
    public final Context context;
    public final AppSettingsStore settings;
    public final ProfileRepository2 profiles;
    public final SshKeyRepository sshKeys;

    public RemoteLoader(Context context, AppSettingsStore settings, ProfileRepository2 profiles, SshKeyRepository sshKeys) {
        this.context = context;
        this.settings = settings;
        this.profiles = profiles;
        this.sshKeys = sshKeys;
    }
}
