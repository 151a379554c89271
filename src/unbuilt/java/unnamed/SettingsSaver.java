/*
 * Handles a save from the VNC settings screen: unpacks six untyped arguments, optionally launches
 * a background task that stores the settings for the current profile, clears the shared state,
 * then forwards host, display name and the settings to the store callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Save handler for the VNC settings screen: optionally persists the settings
 * to the stored profile in the background, clears the state and passes the
 * settings on.
 */
public final class SettingsSaver implements SixArgFunction {
    public final TerminalViewModel $repository;
    public final VncInfo $state;
    public final SevenArgFunction $store;
    public final MutableState $stateFlow;

    public SettingsSaver(
        TerminalViewModel $repository,
        VncInfo $state,
        SevenArgFunction $store,
        MutableState $stateFlow
    ) {
        this.$repository = $repository;
        this.$state = $state;
        this.$store = $store;
        this.$stateFlow = $stateFlow;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // Argument order is color depth, username, password, SSH tunnel flag, session key, persist
        // flag; the casts and unboxing throw if a caller passes other types or a null number or
        // flag.
        Integer boxedColorDepth = (Integer) p1;
        int colorDepth = boxedColorDepth;
        String username = (String) p2;
        String password = (String) p3;
        Boolean boxedSshTunnel = (Boolean) p4;
        boolean sshTunnelForKasmVnc = boxedSshTunnel;
        String kasmSessionKey = (String) p5;
        boolean persistToProfile = ((Boolean) p6).booleanValue();
        // getClass on kasmSessionKey, and later on profileId, throws NullPointerException when
        // either is null, before anything is launched or forwarded.
        kasmSessionKey.getClass();
        // Write the settings through to the stored profile in the background.
        if (persistToProfile) {
            String profileId = $state.profileId;
            profileId.getClass();
            TerminalViewModel repository = this.$repository;
            LaunchScope scope = ViewModelScopes.scopeOf(repository);
            DispatcherBase defaultDispatcher = DefaultDispatchers.DEFAULT;
            CoroutineLaunch.launch(
                scope,
                BackgroundDispatcher.INSTANCE,
                null,
                new PersistVncSettingsTask(
                    repository,
                    profileId,
                    colorDepth,
                    username,
                    password,
                    sshTunnelForKasmVnc,
                    kasmSessionKey,
                    null
                ),
                2
            );
        }
        // State is cleared before forwarding, and the background write is not awaited, so the
        // store callback may run before the profile is saved.
        $stateFlow.setValue(null);
        String host = $state.host;
        String displayName = $state.displayName;
        $store.apply(host, boxedColorDepth, username, password, boxedSshTunnel, displayName, kasmSessionKey);
        return UnitHolder.INSTANCE;
    }
}
