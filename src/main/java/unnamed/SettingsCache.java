package unnamed;

import android.content.Context;

/**
 * Start binding 166, the tunnel-side controller: the app context, the tunnel manager, the saved
 * tunnel configs and the session managers (taken lazily, so building it does not build them).
 * No caller in the tree reads a member of it, so it only holds what it was built with.
 */
public final class SettingsCache {
    public final Context context;
    public final CallDispatcher tunnelManager;
    public final TunnelConfigStore tunnelConfigs;
    public final LazyRef sessionGroup;

    public SettingsCache(Context context, CallDispatcher tunnelManager, TunnelConfigStore tunnelConfigs, LazyRef sessionGroup) {
        this.context = context;
        this.tunnelManager = tunnelManager;
        this.tunnelConfigs = tunnelConfigs;
        this.sessionGroup = sessionGroup;
    }
}
