package sh.haven.app;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import androidx.work.Configuration;

import sh.haven.app.agent.ConsentActionReceiver;
import sh.haven.core.ssh.SshConnectionService;

import unnamed.ActionDispatcher11;
import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ProotManager;

import unnamed.AppWorkerFactory;
import unnamed.AppStartupCoroutine;
import unnamed.CollectionsKt;
import unnamed.ColumnMapHelper;
import unnamed.CommonUtils;
import unnamed.ConsentManager;
import unnamed.ConsentRequest;
import unnamed.ContextUtils;
import kotlin.coroutines.CoroutineContext;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDefaults;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.DatabaseHolder;
import unnamed.DefaultDispatcher;
import unnamed.Dispatchers2;
import unnamed.EmptyList;
import unnamed.ExitCodes;
import sh.haven.app.HavenAppComponent;
import unnamed.HavenBaseApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import unnamed.ItemUpdate;
import unnamed.KeyProviderRegistry;
import unnamed.LauncherShortcutManager;
import unnamed.ListTransform;
import unnamed.ShortcutSyncTask;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.LazyRef;
import unnamed.McpLifecycleContinuation;
import unnamed.SystemVmManager;
import unnamed.ListUtils;
import unnamed.Logger3;
import unnamed.MldsaProviderAvailability;
import unnamed.Outcome;
import unnamed.PathSchema;
import unnamed.ProviderNameTransform;
import unnamed.SessionRepository;
import unnamed.NotificationState;
import unnamed.ValueProvider;

/**
 * Application entry point for Haven.
 *
 * Fixes the security provider order, applies the theme, wires the MCP server
 * and agent consent notifications to preferences, and schedules background work.
 * Here only what is in the build: the provider order, the ML-DSA provider, the night mode from
 * the theme setting, the launcher shortcuts and the SSH terminal emulator owner (which follows the
 * sessions; its settings collectors wait). The USB attach receiver, consent notifications,
 * Shizuku, the startup sweeps, the MCP lifecycle, certificate renewal, the
 * background jobs and the logging flags wait with the first commit's whole class in src/unbuilt.
 */
public final class HavenApp extends HavenBaseApplication implements Configuration.Provider {
    public static final int INITIAL_STATE;
    public LazyRef mcpServer;
    public LazyRef connectionManagerRef;
    public LazyRef keyRepositoryRef;
    public DatabaseHolder preferencesRepository;
    public ConsentManager agentConsentManager;
    public LauncherShortcutManager launcherShortcutManager;
    public SessionRepository sessionRepository;
    public LazyRef hostRepositoryRef;
    public LazyRef portForwardManagerRef;
    public LazyRef sftpManagerRef;
    public LazyRef knownHostsRef;
    public LazyRef snippetRepositoryRef;
    public LazyRef sessionLoggerRef;
    public LazyRef tunnelManagerRef;
    public LazyRef agentForwardingRef;
    public LazyRef clipboardManagerRef;
    public LazyRef backupManagerRef;
    public LazyRef themeRepositoryRef;
    public final CoroutineScope appScope;
    public final LinkedHashSet<Long> pendingConsentIds;
    // Filled by HavenBaseApplication's injection beside the fields above (the same slots, in the
    // same order, as connectionManagerRef ... themeRepositoryRef), under the names their readers
    // use where a reader shows one: mcpTunnelManager (binding 129), prootManager (54),
    // desktopManager (58), systemVmManager (61), sessionManagerRegistry (39) and
    // tunnelPortForwardManager (143); the other slots keep the names the base class gives them.
    public LazyRef mcpTunnelManager;
    public LazyRef approvalStore;
    public AppWorkerFactory workerFactory;
    public LazyRef terminalBridge;
    public LazyRef toolRegistry;
    public LazyRef<ProotManager> prootManager;
    public LazyRef<DesktopManager> desktopManager;
    public LazyRef<SystemVmManager> systemVmManager;
    public LazyRef sessionManagerRegistry;
    public LazyRef wakeLockOwner;
    public LazyRef networkMonitor;
    public LazyRef profileStore;
    public LazyRef portForwardRegistry;
    public LazyRef tunnelPortForwardManager;
    public NotificationState sshTerminalEmulatorOwner;

    static {
        INITIAL_STATE = 0;
    }

    public HavenApp() {
        CoroutineContext job = CoroutineContexts.emptyContext();
        CoroutineContext dispatchers = Dispatchers2.INSTANCE;
        // One app-wide scope on the default dispatcher. Work launched here lives as long as the
        // process.
        appScope = CommonUtils.createScope(ContextUtils.plus(job, CoroutineDefaults.defaultDispatcher));
        pendingConsentIds = new LinkedHashSet<>();
    }

    public static final PendingIntent consentPendingIntent(final HavenApp app, final int n, final ConsentRequest request, final int n2, final String action) {
        final Intent to_address = new Intent(app, ConsentActionReceiver.class);
        to_address.setAction(action);
        to_address.putExtra("consent_notif_id", n);
        to_address.putExtra("consent_egress_request_id", request.requestId);
        // Request code is n * 4 + n2, so each of the three egress actions (n2 = 0..2) gets its own
        // PendingIntent per notification. For example, n = 10 and action 1 gives 41. The flags are
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, so a repeated id refreshes the extras instead of
        // reusing stale ones.
        final PendingIntent broadcast2 = PendingIntent.getBroadcast(app, n * 4 + n2, to_address, 67108864 | 134217728);
        broadcast2.getClass();
        return broadcast2;
    }

    public final LazyRef getMcpServer() {
        LazyRef server = this.mcpServer;
        if (server == null) {
            // The field is filled from outside before use. Reading it earlier throws instead of
            // returning null.
            Intrinsics.throwUninitializedPropertyAccessException("mcpServer");
            throw null;
        }
        return server;
    }

    public final DatabaseHolder getPreferencesRepository() {
        DatabaseHolder repository = this.preferencesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
            throw null;
        }
        return repository;
    }

    /**
     * Starts the SSH service in the foreground to keep the MCP server alive. Android can refuse
     * this, for example from the background on API 31+, so failures are logged, not rethrown.
     */
    public final void startKeepAliveService() {
        try {
            this.startForegroundService(new Intent(this, SshConnectionService.class));
        } catch (Exception ex) {
            ColumnMapHelper.logFailure("startForegroundService for MCP keep-alive failed: ", ex.getMessage(), "HavenApp");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Keep AndroidKeyStore from serving unpinned KeyFactory lookups used by SSH.
        KeyProviderRegistry registry = KeyProviderRegistry.INSTANCE;
        // This provider fix-up runs before any coroutine or collector below starts, so no SSH key
        // lookup can see the old order.
        ActionDispatcher11 providerFor = new ActionDispatcher11(1, registry, KeyProviderRegistry.class, "providerFor",
                "providerFor(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 11);
        ActionDispatcher11 moveToEnd = new ActionDispatcher11(1, registry, KeyProviderRegistry.class, "moveToEnd",
                "moveToEnd(Ljava/lang/String;)Z", 0, (byte) 12);
        ValueProvider registerBouncyCastle = new ValueProvider(0, registry, KeyProviderRegistry.class,
                "registerBouncyCastle", "registerBouncyCastle()Z", 0, (byte) 26);
        Iterable algorithms = KeyProviderRegistry.providers;
        String affected = null;
        // Finds the first algorithm whose lookup lands on AndroidKeyStore. If none does, nothing
        // is changed and the outcome is empty.
        for (Object algorithm : algorithms) {
            if (Intrinsics.areEqual((String) providerFor.invoke((String) algorithm), "AndroidKeyStore")) {
                affected = (String) algorithm;
                break;
            }
        }
        Outcome outcome;
        if (affected == null) {
            outcome = new Outcome(null, false, EmptyList.INSTANCE);
        } else {
            // Moving AndroidKeyStore to the end may still leave algorithms only it serves. Those
            // are collected next.
            moveToEnd.invoke("AndroidKeyStore");
            ArrayList stillServed = new ArrayList<>();
            for (Object algorithm : algorithms) {
                if (Intrinsics.areEqual((String) providerFor.invoke((String) algorithm), "AndroidKeyStore")) {
                    stillServed.add(algorithm);
                }
            }
            boolean fallbackRegistered;
            if (!stillServed.isEmpty()) {
                // BouncyCastle is registered only when reordering alone wasn't enough.
                // AndroidKeyStore is then moved to the end again so the new provider ranks ahead
                // of it, and the leftovers are recounted.
                fallbackRegistered = (Boolean) registerBouncyCastle.get();
                if (fallbackRegistered) {
                    moveToEnd.invoke("AndroidKeyStore");
                    stillServed = new ArrayList<>();
                    for (Object algorithm : algorithms) {
                        if (Intrinsics.areEqual((String) providerFor.invoke((String) algorithm), "AndroidKeyStore")) {
                            stillServed.add(algorithm);
                        }
                    }
                }
            } else {
                fallbackRegistered = false;
            }
            outcome = new Outcome(affected, fallbackRegistered, stillServed);
        }
        final Collection served = outcome.unresolved;
        final String trigger = outcome.trigger;
        // The log fires only when a reorder happened. It warns with the final order and escalates
        // to an error when algorithms are still served by AndroidKeyStore.
        if (trigger != null) {
            final String order = CollectionsKt.joinToString(KeyProviderRegistry.providers, ", ", null, null,
                    new ProviderNameTransform((byte) 7), 30);
            Log.w("RawKeyProviderOrder",
                    "AndroidKeyStore was first for an unpinned " + trigger
                    + " KeyFactory (#451) \u2014 reordered, fallbackRegistered=" + outcome.fallbackRegistered + "; now: " + order);
            if (!served.isEmpty()) {
                Log.e("RawKeyProviderOrder",
                        "still served by AndroidKeyStore after reordering: " + served
                        + " \u2014 sshlib connections using these will fail (#451)");
            }
        }

        // Register the bundled BouncyCastle when a composite ML-DSA service does not resolve.
        MldsaProviderAvailability mldsa = MldsaProviderAvailability.INSTANCE;
        ActionDispatcher11 serviceResolves = new ActionDispatcher11(1, mldsa, MldsaProviderAvailability.class,
                "serviceResolves", "serviceResolves(Ljava/lang/String;)Z", 0, (byte) 8);
        ValueProvider registerMldsaProvider = new ValueProvider(0, mldsa, MldsaProviderAvailability.class,
                "registerBouncyCastle", "registerBouncyCastle()Z", 0, (byte) 24);
        List bundled = MldsaProviderAvailability.bundled;
        boolean registered = false;
        // Registration is tried at most once, on the first bundled service that fails to resolve,
        // and covers the rest.
        for (Object service : bundled) {
            if (!(Boolean) serviceResolves.invoke(service)) {
                registered = (Boolean) registerMldsaProvider.get();
                break;
            }
        }
        if (registered) {
            Log.i("MldsaProviderAvailability",
                    "registered bundled BouncyCastle for composite ML-DSA (#859); now: "
                    .concat(CollectionsKt.joinToString(MldsaProviderAvailability.bundled, ", ", null, null,
                            new PathSchema((byte) 19), 30)));
        }

        NotificationState emulatorOwner = this.sshTerminalEmulatorOwner;
        if (emulatorOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sshTerminalEmulatorOwner");
            throw null;
        }
        // The compare-and-set makes the owner start exactly once, even if this runs again.
        if (emulatorOwner.started.compareAndSet(false, true)) {
            emulatorOwner.collect();
        }

        ItemUpdate themeMode;
        try {
            // Blocks until the stored theme is read so night mode is set before the first activity
            // draws. Any failure falls back to SYSTEM.
            AppStartupCoroutine readTheme = new AppStartupCoroutine(this, null, (byte) 1);
            themeMode = (ItemUpdate) ListUtils.runBlocking(DefaultDispatcher.INSTANCE, readTheme);
        } catch (Exception e) {
            themeMode = ItemUpdate.SYSTEM;
        }
        themeMode.getClass();
        int nightMode;
        // Mapping is by enum ordinal, so reordering the theme enum silently changes the night mode
        // applied.
        switch (themeMode.ordinal()) {
            case 0:
                nightMode = -1;
                break;
            case 1:
                nightMode = 1;
                break;
            case 2:
                nightMode = 2;
                break;
            default:
                Logger3.noWhenBranchMatched();
                return;
        }
        ExitCodes.applyNightMode(nightMode);

        // Shortcut updates combine two sources and run in the shortcut manager's own scope, not
        // appScope.
        LauncherShortcutManager shortcuts = this.launcherShortcutManager;
        if (shortcuts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcherShortcutManager");
            throw null;
        }
        Flow primaryFlow = shortcuts.primarySource.observe();
        Flow secondaryFlow = shortcuts.secondarySource.observe();
        ListTransform combiner = ListTransform.INSTANCE;
        Flow shortcutFlow = FlowKt.combine(primaryFlow, secondaryFlow, combiner);
        ShortcutSyncTask syncShortcuts = new ShortcutSyncTask(shortcuts, null, (byte) 1);
        ContextUtils.collectIn(FlowKt.onEach(shortcutFlow, syncShortcuts), shortcuts.scope);

        // The MCP server follows its enabled setting (McpLifecycleContinuation kind 0).
        Ref.BooleanRef restartState = new Ref.BooleanRef();
        Flow enabledFlow = getPreferencesRepository().mcpEnabled;
        McpLifecycleContinuation onEnabled = new McpLifecycleContinuation(this, restartState, null, (byte) 0);
        ContextUtils.collectIn(FlowKt.onEach(enabledFlow, onEnabled), this.appScope);
    }

    /** WorkManager builds the app's workers (backup sync, certificate renewal) through the injected factory. */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
