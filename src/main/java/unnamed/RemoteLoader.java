package unnamed;

import android.content.Context;

/**
 * Start binding 138 (HavenApp's lazy field over provider 138): built from the context, the
 * settings, the profiles and the SSH keys. The backup auto-sync collector (SyncContinuation kind 0,
 * ChannelWrapper kind 3) reads it as SyncContext; HavenApp's start-up work (AppStartupCoroutine kind 0)
 * runs that collector over it (CoroutineBlock kind 5).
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
