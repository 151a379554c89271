/*
 * Starts the Haven process and turns agent consent requests into notifications. The base class
 * fills the injected fields first. onCreate then moves AndroidKeyStore behind other providers when
 * it serves any of the registry's entries, adds the bundled BouncyCastle when needed and applies
 * the saved night mode. After that it attaches collectors, mostly on appScope, that react to MCP,
 * notification and logging preferences and to consent requests and consent state.
 * showConsentNotification builds a heads-up notification whose buttons are PendingIntents to
 * ConsentActionReceiver, some made by consentPendingIntent, and records egress request ids in
 * pendingConsentIds; onTerminate cancels appScope.
 */
package sh.haven.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.work.Configuration;

import sh.haven.app.agent.ConsentActionReceiver;
import sh.haven.core.ssh.SshConnectionService;
import sh.haven.core.stepca.CertRenewalWorker;

import unnamed.ActionDispatcher11;
import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ProotManager;

import unnamed.AppWorkerFactory;
import unnamed.AppBackgroundJob;
import unnamed.AppStartupCoroutine;
import unnamed.BroadcastSender;
import unnamed.ChannelStateHandler;
import unnamed.ChatQuery;
import unnamed.CodePromptState;
import unnamed.CollectionsKt;
import unnamed.ColumnMapHelper;
import unnamed.CommonUtils;
import unnamed.ConsentManager;
import unnamed.ConsentRequest;
import unnamed.ConnectionService;
import unnamed.McpTunnelManager;
import unnamed.ContextUtils;
import unnamed.LiveClientRegistry;
import unnamed.PortForwardRules;
import kotlin.coroutines.CoroutineContext;
import unnamed.CoroutineContexts;
import unnamed.CoroutineDefaults;
import unnamed.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import unnamed.DatabaseHolder;
import unnamed.DefaultDispatcher;
import unnamed.DelegatingFlow;
import unnamed.Dispatchers2;
import unnamed.EgressRequest;
import unnamed.EmptyList;
import unnamed.EventFlow;
import unnamed.ExitCodes;
import unnamed.FlagSetter;
import kotlinx.coroutines.flow.Flow;
import unnamed.FlowStarter;
import unnamed.FlowStateAdapter;
import unnamed.FlowWrapper;
import unnamed.HashUtils;
import sh.haven.app.HavenAppComponent;
import unnamed.HavenAppSyncJob;
import unnamed.HavenBaseApplication;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IoDispatcher;
import unnamed.ItemUpdate;
import unnamed.KeyProviderRegistry;
import unnamed.LauncherShortcutManager;
import unnamed.LazyRef;
import unnamed.SystemVmManager;
import unnamed.PortForwardManager2;
import unnamed.ListTransform;
import unnamed.ListUtils;
import unnamed.Logger3;
import unnamed.MailScreensKt;
import unnamed.MailWatcher;
import unnamed.McpLifecycleContinuation;
import unnamed.AppSettingsStore;
import unnamed.MldsaProviderAvailability;
import unnamed.MultiRoleDelegate;
import unnamed.NotificationBuilder;
import unnamed.NotificationSpec;
import unnamed.NotificationState;
import unnamed.NotificationStyle;
import unnamed.Outcome;
import unnamed.PathSchema;
import unnamed.PeriodicWorkBuilder;
import unnamed.PreferenceFlowStarter;
import unnamed.ProviderNameTransform;
import unnamed.SavedStateOwner;
import unnamed.SessionRepository;
import unnamed.ShizukuShell;
import unnamed.ShortcutSyncTask;
import unnamed.StringConcat;
import unnamed.StringFormat;
import unnamed.SuspendAction;
import unnamed.SweepTask;
import unnamed.UsbAttachReceiver;
import unnamed.ValueProvider;
import unnamed.WorkContext;
import unnamed.WorkRequest;

/**
 * Application entry point for Haven.
 *
 * Fixes the security provider order, applies the theme, wires the MCP server
 * and agent consent notifications to preferences, and schedules background work.
 */
public final class HavenApp extends HavenBaseApplication implements Configuration.Provider {
    /**
     * Assigned in the static initializer rather than inline, so it is not a compile-time constant
     * and other classes read its value at run time.
     */
    public static final int INITIAL_STATE;
    /** The index HavenAppSyncJob reads beside each consent step. */
    public static final int ZERO_INDEX = 0;
    /**
     * Filled by injection and read through getMcpServer, which throws
     * UninitializedPropertyAccessException while this is still null.
     */
    public LazyRef mcpServer;
    public LazyRef connectionManagerRef;
    public LazyRef keyRepositoryRef;
    /**
     * Source of every preference flow that onCreate collects; read through
     * getPreferencesRepository, which throws while this is unset.
     */
    public DatabaseHolder preferencesRepository;
    /**
     * Its requestFlow and stateFlow each get a collector on appScope in onCreate, which throws
     * UninitializedPropertyAccessException if this was never injected.
     */
    public ConsentManager agentConsentManager;
    /**
     * Its two observed sources are combined and synced in onCreate, on the manager's own scope.
     */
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
    /**
     * Started at most once from onCreate: its started flag gates the listener and the eight
     * collectors.
     */
    public NotificationState sshTerminalEmulatorOwner;
    public LazyRef clipboardManagerRef;
    public LazyRef backupManagerRef;
    public LazyRef themeRepositoryRef;
    /**
     * Process-wide scope for the collectors and jobs that onCreate launches; built on the default
     * dispatcher and cancelled in onTerminate.
     */
    public final CoroutineScope appScope;
    /**
     * Registered in onCreate for USB device attach broadcasts only.
     */
    public final UsbAttachReceiver usbReceiver;
    /**
     * Request ids of posted egress prompts, kept in insertion order with duplicates dropped;
     * showConsentNotification adds to it while holding the set's own monitor.
     */
    public final LinkedHashSet<Long> pendingConsentIds;
    // Filled by HavenBaseApplication's injection beside the fields above (the same slots, in the
    // same order, as connectionManagerRef ... themeRepositoryRef), under the names their readers
    // use where a reader shows one: mcpTunnelManager (binding 129), prootManager (54),
    // desktopManager (58), systemVmManager (61), sessionManagerRegistry (39) and
    // tunnelPortForwardManager (143); the other slots keep the names the base class gives them.
    public LazyRef mcpTunnelManager;
    public LazyRef approvalStore;
    /**
     * Handed to WorkManager by getWorkManagerConfiguration, so it must be injected before
     * WorkManager first asks for its configuration.
     */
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
    public LazyRef<PortForwardManager2> tunnelPortForwardManager;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Builds only the scope, the USB receiver and the id set; none of the injected fields is set
     * here.
     */
    public HavenApp() {
        CoroutineContext job = CoroutineContexts.emptyContext();
        CoroutineContext dispatchers = Dispatchers2.INSTANCE;
        // Combines an empty context with the default dispatcher; the resulting scope is the one
        // every appScope launch and collectIn below uses.
        appScope = CommonUtils.createScope(ContextUtils.plus(job, CoroutineDefaults.defaultDispatcher));
        usbReceiver = new UsbAttachReceiver(this, (byte) 0);
        pendingConsentIds = new LinkedHashSet<>();
    }

    /**
     * Builds the broadcast that one egress button sends to ConsentActionReceiver, carrying the
     * notification id and the egress request id. n2 picks the button (0 once, 1 session, 2 deny in
     * the calls shown), and the request code n * 4 + n2 keeps them apart: notification id 10 gives
     * codes 40, 41 and 42. PendingIntents are matched by action and request code, not by extras,
     * so distinct codes keep each button's extras its own.
     */
    public static final PendingIntent consentPendingIntent(final HavenApp app, final int n, final ConsentRequest request, final int n2, final String action) {
        final Intent to_address = new Intent(app, ConsentActionReceiver.class);
        to_address.setAction(action);
        to_address.putExtra("consent_notif_id", n);
        to_address.putExtra("consent_egress_request_id", request.requestId);
        // The two flags add up to 201326592, the same value the other PendingIntents in this class
        // pass.
        final PendingIntent broadcast2 = PendingIntent.getBroadcast(app, n * 4 + n2, to_address, 67108864 | 134217728);
        broadcast2.getClass();
        return broadcast2;
    }

    /**
     * The helper throws UninitializedPropertyAccessException naming the field, so the throw after
     * it is never reached.
     */
    public final LazyRef getMcpServer() {
        LazyRef server = this.mcpServer;
        if (server == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mcpServer");
            throw null;
        }
        return server;
    }

    /**
     * Same guard as getMcpServer; onCreate reads each preference flow through it, so the
     * repository must be injected by then.
     */
    public final DatabaseHolder getPreferencesRepository() {
        DatabaseHolder repository = this.preferencesRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesRepository");
            throw null;
        }
        return repository;
    }

    /**
     * Posts one heads-up notification for a consent request. A request counts as egress when it
     * carries egress details or its tool is request_egress_grant. Egress prompts get their own
     * channel, a notification id per request, a lock-screen version, a 60-second timeout, an
     * optional full-screen intent and three buttons. Other prompts share one id per client and
     * tool, and _pairing prompts get no buttons. When the app's notifications are disabled nothing
     * is posted, no channel is created and no id is recorded.
     */
    public final void showConsentNotification(ConsentRequest request) {
        BroadcastSender broadcastSender = new BroadcastSender(this);
        if (!broadcastSender.manager.areNotificationsEnabled()) {
            return;
        }

        // Channels are created only when missing, so an existing channel's settings are left as
        // they are on later calls.
        Object systemService = getSystemService("notification");
        systemService.getClass();
        NotificationManager notificationManager = (NotificationManager) systemService;
        EgressRequest egress = request.egress;
        boolean isEgress = egress != null || Intrinsics.areEqual(request.toolName, "request_egress_grant");

        if (isEgress) {
            if (notificationManager.getNotificationChannel("haven-egress-consent") == null) {
                NotificationChannel egressChannel = new NotificationChannel("haven-egress-consent",
                        "Internet egress approvals", 4);
                egressChannel.setDescription("Urgent prompt when a sandboxed agent asks to reach an external host while Haven is in the background. Fails closed to Deny if unanswered within 60 seconds.");
                egressChannel.enableVibration(true);
                egressChannel.setLockscreenVisibility(0);
                notificationManager.createNotificationChannel(egressChannel);
            }
        } else if (notificationManager.getNotificationChannel("haven-agent-consent") == null) {
            NotificationChannel notificationChannel2 = new NotificationChannel("haven-agent-consent", "Agent approval requests", 4);
            notificationChannel2.setDescription("Heads-up when an MCP agent action needs your approval but Haven is in the background. The action waits for you (denied on timeout); open Haven to review it, or tap Allow or Deny here (Allow needs the device unlocked).");
            notificationManager.createNotificationChannel(notificationChannel2);
        }

        Intent intent3 = new Intent(this, MainActivity.class);
        intent3.addFlags(805437440);
        // Egress prompts use the same XOR value as their notification id for the request code, so
        // each request opens Haven through its own PendingIntent; every agent prompt shares
        // request code 0.
        PendingIntent activity = PendingIntent.getActivity(this, isEgress ? Long.hashCode(request.requestId) ^ 0x45470000 : 0, intent3, 201326592);
        // Full-screen needs the permission granted and, from API 34, the notification manager's
        // own approval; only the egress spec uses this result.
        boolean canUseFullScreen = checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT") == 0
                && (Build.VERSION.SDK_INT < 34 || notificationManager.canUseFullScreenIntent());

        String tool = request.toolName;
        // Repeats the isEgress test on the same fields, so the spec and the rest of the method
        // always pick the same branch.
        boolean egressSpec = request.egress != null || Intrinsics.areEqual(tool, "request_egress_grant");
        boolean pairingSpec = Intrinsics.areEqual(tool, "_pairing");
        NotificationSpec notificationSpec;
        if (egressSpec) {
            notificationSpec = new NotificationSpec("haven-egress-consent", "call", 2, canUseFullScreen,
                    ListUtils.listOf(new String[] { "sh.haven.app.agent.CONSENT_EGRESS_ONCE", "sh.haven.app.agent.CONSENT_EGRESS_SESSION", "sh.haven.app.agent.CONSENT_EGRESS_DENY" }));
        } else {
            // Pairing prompts get an empty action list; other agent prompts list Allow and Deny.
            notificationSpec = new NotificationSpec("haven-agent-consent", "status", 1, false,
                    pairingSpec ? EmptyList.INSTANCE
                    : ListUtils.listOf(new String[] { "sh.haven.app.agent.CONSENT_ALLOW", "sh.haven.app.agent.CONSENT_DENY" }));
        }

        boolean pairing = Intrinsics.areEqual(request.toolName, "_pairing");
        // Egress prompts get one id per request; agent prompts share one per client and tool.
        int notificationId;
        if (isEgress) {
            // Long.hashCode folds the 64-bit id to 32 bits (high word XOR low word) before the
            // XOR: request id 7 gives 0x45470007, so each egress request has its own notification.
            notificationId = 0x45470000 ^ Long.hashCode(request.requestId);
        } else {
            String client = request.clientHint;
            String toolName = request.toolName;
            // A null client becomes an empty string, so tool run gives the key "::run"; a later
            // prompt for the same client and tool posts under the same id and replaces the earlier
            // notification.
            String clientPart = client == null ? "" : client;
            notificationId = new StringBuilder(clientPart).append("::").append(toolName).toString().hashCode();
        }

        String title;
        if (isEgress) {
            title = "Haven: internet egress request";
        } else if (pairing) {
            title = "Haven: a client wants to pair";
        } else {
            title = "Haven: agent needs approval";
        }

        String text;
        if (egress != null) {
            String scheme = egress.scheme;
            String host = egress.host;
            int port = egress.port;
            text = HashUtils.appendAndBuild(StringConcat.builderOf("Allow ", scheme, "://", host, ":"), port, "?");
        } else if (isEgress) {
            text = "An agent requested internet egress. Tap to review or answer below.";
        } else if (pairing) {
            text = "A client tried to connect while Haven was in the background. Open Haven so it can retry.";
        } else {
            // Puts the tool name between curly quotes before the waiting text.
            text = StringFormat.format("\u2018", request.toolName,
                    "\u2019 needs your approval. It's waiting for you \u2014 open Haven to review, or use Allow/Deny below. Denied automatically if you don't answer.");
        }

        // The expanded text: requests with egress details list origin, sandbox, target and reason,
        // while every other case appends the request details to the short text after a blank line.
        String str3;
        if (egress != null) {
            String client = request.clientHint;
            // A request with no client hint is shown as coming from a paired client.
            String from = client == null ? "paired client" : client;
            String sandbox = egress.sandbox;
            String scheme = egress.scheme;
            String host = egress.host;
            int port = egress.port;
            String reason = egress.reason;
            StringBuilder builder = StringConcat.builderOf("From: ", from, " (sandbox ", sandbox, ")\nTarget: ");
            StringConcat.appendAll(builder, scheme, "://", host, ":");
            str3 = builder.append(port).append("\nReason: ").append(reason)
                    .append("\n\nDenied automatically in 60s if unanswered.").toString();
        } else {
            str3 = StringFormat.format(text, "\n\n", request.details);
        }

        NotificationBuilder notification$Builder2 = new NotificationBuilder(this, notificationSpec.channelId);
        notification$Builder2.notification.icon = android.R.drawable.ic_dialog_alert;
        // Title, short text and big text each go through limitLength before they are set.
        notification$Builder2.contentTitle = NotificationBuilder.limitLength(title);
        notification$Builder2.contentText = NotificationBuilder.limitLength(text);
        NotificationStyle notification$Builder3 = new NotificationStyle((byte) 0);
        notification$Builder3.bigText = NotificationBuilder.limitLength(str3);
        notification$Builder2.setStyle(notification$Builder3);
        notification$Builder2.priority = notificationSpec.priority;
        notification$Builder2.category = notificationSpec.category;
        notification$Builder2.setFlag(16, true);
        notification$Builder2.contentIntent = activity;
        // Only egress prompts get the defaults bits, the public version, the timeout, the
        // full-screen intent and the three request-bound buttons.
        if (isEgress) {
            notification$Builder2.notification.defaults = 3;
            // Shown on the lock screen instead of the request details.
            NotificationBuilder notification$Builder = new NotificationBuilder(this, notificationSpec.channelId);
            notification$Builder.notification.icon = android.R.drawable.ic_dialog_alert;
            notification$Builder.contentTitle = NotificationBuilder.limitLength("Haven: internet egress request");
            notification$Builder.contentText = NotificationBuilder.limitLength("Unlock to review or deny the request.");
            notification$Builder2.publicVersion = notification$Builder.build();
            // Sixty thousand milliseconds, the 60 seconds that the channel description and the big
            // text name.
            notification$Builder2.timeoutMs = 60000;
            // Set only when the spec allowed it, which for egress follows canUseFullScreen.
            if (notificationSpec.useFullScreen) {
                notification$Builder2.fullScreenIntent = activity;
                notification$Builder2.setFlag(128, true);
            }

            // Button codes 0, 1 and 2 go to consentPendingIntent, so each egress action gets its
            // own PendingIntent under this notification id.
            PendingIntent allowOnceIntent = consentPendingIntent(this, notificationId, request, 0, "sh.haven.app.agent.CONSENT_EGRESS_ONCE");
            SavedStateOwner allowOnce = new SavedStateOwner(0, "Allow once", allowOnceIntent);
            int sdk = Build.VERSION.SDK_INT;
            // The Allow buttons require an unlocked device from API 31, where that option exists;
            // Deny never does, so a locked device can still refuse.
            if (sdk >= 31) {
                allowOnce.authenticationRequired = true;
            }
            notification$Builder2.addAction(allowOnce.build());
            PendingIntent allowSessionIntent = consentPendingIntent(this, notificationId, request, 1, "sh.haven.app.agent.CONSENT_EGRESS_SESSION");
            SavedStateOwner allowSession = new SavedStateOwner(0, "Allow session", allowSessionIntent);
            if (sdk >= 31) {
                allowSession.authenticationRequired = true;
            }
            notification$Builder2.addAction(allowSession.build());
            notification$Builder2.addAction(new SavedStateOwner(0, "Deny", consentPendingIntent(this, notificationId, request, 2, "sh.haven.app.agent.CONSENT_EGRESS_DENY")).build());
            // Recorded only for egress requests, after the buttons are built; agent and pairing
            // requests are not tracked in this set.
            synchronized (this.pendingConsentIds) {
                this.pendingConsentIds.add(request.requestId);
            }
        } else if (!pairing) {
            // Agent buttons use request codes notificationId * 2 and that plus one: id 5 gives 10
            // for Allow and 11 for Deny. Allow also carries the client and tool, and Deny carries
            // only the notification id.
            int i = notificationId * 2;
            Intent connectIntent = new Intent(this, ConsentActionReceiver.class);
            connectIntent.setAction("sh.haven.app.agent.CONSENT_ALLOW");
            connectIntent.putExtra("consent_client", request.clientHint);
            connectIntent.putExtra("consent_tool", request.toolName);
            connectIntent.putExtra("consent_notif_id", notificationId);
            PendingIntent allowBroadcast = PendingIntent.getBroadcast(this, i, connectIntent, 201326592);
            Intent intent9 = new Intent(this, ConsentActionReceiver.class);
            intent9.setAction("sh.haven.app.agent.CONSENT_DENY");
            intent9.putExtra("consent_notif_id", notificationId);
            PendingIntent denyBroadcast = PendingIntent.getBroadcast(this, i + 1, intent9, 201326592);
            SavedStateOwner allowAction = new SavedStateOwner(0, "Allow", allowBroadcast);
            if (Build.VERSION.SDK_INT >= 31) {
                allowAction.authenticationRequired = true;
            }
            notification$Builder2.addAction(allowAction.build());
            notification$Builder2.addAction(new SavedStateOwner(0, "Deny", denyBroadcast).build());
        }

        try {
            broadcastSender.post(null, notificationId, notification$Builder2.build());
        } catch (SecurityException e) {
            // Posting was refused; the request still times out on its own.
        }
    }

    /**
     * Starts SshConnectionService as a foreground service for the MCP keep-alive; any exception
     * from the start is logged under the HavenApp tag and not rethrown.
     */
    public final void startKeepAliveService() {
        try {
            this.startForegroundService(new Intent(this, SshConnectionService.class));
        } catch (Exception ex) {
            ColumnMapHelper.logFailure("startForegroundService for MCP keep-alive failed: ", ex.getMessage(), "HavenApp");
        }
    }

    /**
     * Where the process is emulated (the framework calls this only there), the app's collectors and
     * work end with the app: a later app of the same process alone follows the settings.
     */
    @Override
    public void onTerminate() {
        CoroutineScopeKt.cancel(appScope, null);
        super.onTerminate();
    }

    @Override
    public final void onCreate() {
        // Runs first, because the base class fills the injected fields that the getters and null
        // checks below need.
        super.onCreate();

        // Keep AndroidKeyStore from serving unpinned KeyFactory lookups used by SSH.
        KeyProviderRegistry registry = KeyProviderRegistry.INSTANCE;
        ActionDispatcher11 providerFor = new ActionDispatcher11(1, registry, KeyProviderRegistry.class, "providerFor",
                "providerFor(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 11);
        ActionDispatcher11 moveToEnd = new ActionDispatcher11(1, registry, KeyProviderRegistry.class, "moveToEnd",
                "moveToEnd(Ljava/lang/String;)Z", 0, (byte) 12);
        ValueProvider registerBouncyCastle = new ValueProvider(0, registry, KeyProviderRegistry.class,
                "registerBouncyCastle", "registerBouncyCastle()Z", 0, (byte) 26);
        // Finds the first entry served by AndroidKeyStore; if there is none, the outcome has no
        // trigger and nothing is logged. Otherwise AndroidKeyStore moves to the end and the
        // entries it still serves are gathered. If any remain, BouncyCastle is registered and,
        // when that reports true, AndroidKeyStore moves to the end again and the list is rebuilt.
        Iterable algorithms = KeyProviderRegistry.providers;
        String affected = null;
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
            // Reordering is tried before any fallback, so BouncyCastle is added only when moving
            // AndroidKeyStore alone leaves entries it still serves.
            moveToEnd.invoke("AndroidKeyStore");
            ArrayList stillServed = new ArrayList<>();
            for (Object algorithm : algorithms) {
                if (Intrinsics.areEqual((String) providerFor.invoke((String) algorithm), "AndroidKeyStore")) {
                    stillServed.add(algorithm);
                }
            }
            boolean fallbackRegistered;
            if (!stillServed.isEmpty()) {
                fallbackRegistered = (Boolean) registerBouncyCastle.get();
                if (fallbackRegistered) {
                    // After the new provider is registered, AndroidKeyStore moves to the end again
                    // and the check is repeated against the new order.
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
            // Example: one entry first served by AndroidKeyStore that reordering alone fixed gives
            // (that entry, false, empty list), which logs one warning and no error.
            outcome = new Outcome(affected, fallbackRegistered, stillServed);
        }
        final Collection served = outcome.unresolved;
        final String trigger = outcome.trigger;
        // Logs only when something was reordered, with the provider order that results; the error
        // follows only when entries remain with AndroidKeyStore.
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
        // Stops at the first bundled service that does not resolve and registers BouncyCastle
        // once; if every service resolves, nothing is registered or logged.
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
        // compareAndSet lets only the first call attach the listener and launch the eight
        // collectors, tagged 0 to 7, on the owner's scope; a call after the flag is set does
        // nothing.
        if (emulatorOwner.started.compareAndSet(false, true)) {
            emulatorOwner.emulator.listener = new MultiRoleDelegate(emulatorOwner, (byte) 21);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 0), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 1), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 2), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 3), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 4), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 5), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 6), 3);
            CoroutineLauncher.launch(emulatorOwner.scope, null, null, new FlowStarter(emulatorOwner, null, (byte) 7), 3);
        }

        ItemUpdate themeMode;
        try {
            AppStartupCoroutine readTheme = new AppStartupCoroutine(this, null, (byte) 1);
            // Reads the theme on the default dispatcher while onCreate blocks, so the night mode
            // is set before any activity starts; any exception falls back to SYSTEM.
            themeMode = (ItemUpdate) ListUtils.runBlocking(DefaultDispatcher.INSTANCE, readTheme);
        } catch (Exception e) {
            themeMode = ItemUpdate.SYSTEM;
        }
        themeMode.getClass();
        int nightMode;
        // Ordinals 0, 1 and 2 map to night modes -1, 1 and 2; any other ordinal goes to the
        // helper, and the rest of onCreate does not run.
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
        ShizukuShell shell = ShizukuShell.INSTANCE;
        ShizukuShell.init();
        CoroutineLauncher.launch(this.appScope, null, null, new SweepTask(this, null, (byte) 2), 3);

        LauncherShortcutManager shortcuts = this.launcherShortcutManager;
        if (shortcuts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcherShortcutManager");
            throw null;
        }
        // Both shortcut sources are combined by ListTransform, and each combined emission runs
        // ShortcutSyncTask, collected in the manager's own scope rather than appScope.
        ChatQuery primaryFlow = shortcuts.primarySource.observe();
        Flow secondaryFlow = shortcuts.secondarySource.observe();
        ListTransform combiner = ListTransform.INSTANCE;
        Flow shortcutFlow = MailScreensKt.asFlow(new FlowWrapper(primaryFlow, secondaryFlow, combiner, (byte) 0));
        ShortcutSyncTask syncShortcuts = new ShortcutSyncTask(shortcuts, null, (byte) 1);
        ContextUtils.collectIn(new DelegatingFlow(shortcutFlow, syncShortcuts, (byte) 1), shortcuts.scope);

        // One CodePromptState is passed to every MCP setting collector below and to the
        // continuation launched after them, so all of them act on the same state.
        CodePromptState restartState = new CodePromptState();
        // The enabled flag is collected as it is, while the port, bind address, token, tool scope,
        // consent mode and timeout preferences are first wrapped in SuspendAction.
        Flow enabledFlow = MailScreensKt.asFlow(getPreferencesRepository().mcpEnabled);
        McpLifecycleContinuation onEnabled = new McpLifecycleContinuation(this, restartState, null, (byte) 0);
        ContextUtils.collectIn(new DelegatingFlow(enabledFlow, onEnabled, (byte) 1), this.appScope);
        IoDispatcher portPreference = getPreferencesRepository().mcpPort;
        Flow portFlow = MailScreensKt.asFlow(new SuspendAction(portPreference, (byte) 2));
        PreferenceFlowStarter onPort = new PreferenceFlowStarter(restartState, this, null, (byte) 0);
        ContextUtils.collectIn(new DelegatingFlow(portFlow, onPort, (byte) 1), this.appScope);
        IoDispatcher bindPreference = getPreferencesRepository().mcpBindAddress;
        Flow bindFlow = MailScreensKt.asFlow(new SuspendAction(bindPreference, (byte) 2));
        McpLifecycleContinuation onBind = new McpLifecycleContinuation(restartState, this, null, (byte) 1);
        ContextUtils.collectIn(new DelegatingFlow(bindFlow, onBind, (byte) 1), this.appScope);
        IoDispatcher tokenPreference = getPreferencesRepository().mcpAuthToken;
        Flow tokenFlow = MailScreensKt.asFlow(new SuspendAction(tokenPreference, (byte) 2));
        McpLifecycleContinuation onToken = new McpLifecycleContinuation(restartState, this, null, (byte) 2);
        ContextUtils.collectIn(new DelegatingFlow(tokenFlow, onToken, (byte) 1), this.appScope);
        IoDispatcher toolPreference = getPreferencesRepository().mcpToolScope;
        Flow toolFlow = MailScreensKt.asFlow(new SuspendAction(toolPreference, (byte) 2));
        McpLifecycleContinuation onTool = new McpLifecycleContinuation(restartState, this, null, (byte) 3);
        ContextUtils.collectIn(new DelegatingFlow(toolFlow, onTool, (byte) 1), this.appScope);
        IoDispatcher consentPreference = getPreferencesRepository().mcpConsentMode;
        Flow consentFlow = MailScreensKt.asFlow(new SuspendAction(consentPreference, (byte) 2));
        PreferenceFlowStarter onConsent = new PreferenceFlowStarter(restartState, this, null, (byte) 1);
        ContextUtils.collectIn(new DelegatingFlow(consentFlow, onConsent, (byte) 1), this.appScope);
        IoDispatcher timeoutPreference = getPreferencesRepository().mcpTimeout;
        Flow timeoutFlow = MailScreensKt.asFlow(new SuspendAction(timeoutPreference, (byte) 2));
        McpLifecycleContinuation onTimeout = new McpLifecycleContinuation(restartState, this, null, (byte) 4);
        ContextUtils.collectIn(new DelegatingFlow(timeoutFlow, onTimeout, (byte) 1), this.appScope);
        // The cast throws ClassCastException unless the repository is an AppSettingsStore; the
        // loopback setting below relies on the same cast.
        Flow httpsFlow = MailScreensKt.asFlow(((AppSettingsStore) getPreferencesRepository()).getMcpHttpsEnabled());
        McpLifecycleContinuation onHttps = new McpLifecycleContinuation(restartState, this, null, (byte) 6);
        ContextUtils.collectIn(new DelegatingFlow(httpsFlow, onHttps, (byte) 1), this.appScope);
        Flow loopbackFlow = MailScreensKt.asFlow(((AppSettingsStore) getPreferencesRepository()).getTrustLoopbackMcpClients());
        McpLifecycleContinuation onLoopback = new McpLifecycleContinuation(restartState, this, null, (byte) 7);
        ContextUtils.collectIn(new DelegatingFlow(loopbackFlow, onLoopback, (byte) 1), this.appScope);
        // Launched only after all the setting collectors are attached, with the same shared state.
        CoroutineLauncher.launch(this.appScope, null, null, new McpLifecycleContinuation(this, restartState, null, (byte) 5), 3);

        // Three collectors on appScope follow the agent-notifications preference, consent requests
        // and consent state, told apart by tags 0, 1 and 2.
        Flow agentNotificationsFlow = MailScreensKt.asFlow(getPreferencesRepository().agentNotifications);
        HavenAppSyncJob onAgentNotifications = new HavenAppSyncJob(this, null, (byte) 0);
        ContextUtils.collectIn(new DelegatingFlow(agentNotificationsFlow, onAgentNotifications, (byte) 1), this.appScope);
        ConsentManager consentManager = this.agentConsentManager;
        if (consentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agentConsentManager");
            throw null;
        }
        EventFlow requestFlow = consentManager.requestFlow;
        HavenAppSyncJob onRequest = new HavenAppSyncJob(this, null, (byte) 1);
        ContextUtils.collectIn(new DelegatingFlow(requestFlow, onRequest, (byte) 1), this.appScope);
        // The same null check as above, repeated before the state flow is read.
        ConsentManager consentManager2 = this.agentConsentManager;
        if (consentManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("agentConsentManager");
            throw null;
        }
        FlowStateAdapter stateFlow = consentManager2.stateFlow;
        HavenAppSyncJob onState = new HavenAppSyncJob(this, null, (byte) 2);
        ContextUtils.collectIn(new DelegatingFlow(stateFlow, onState, (byte) 1), this.appScope);

        // A 24-hour periodic CertRenewalWorker, enqueued as unique work under the name
        // stepca-cert-renewal, so each start of the app refers to the same named work.
        WorkRequest renewal = (WorkRequest) new PeriodicWorkBuilder(CertRenewalWorker.class, 24L, TimeUnit.HOURS).build();
        WorkContext.of(this).enqueueUnique("stepca-cert-renewal", 2, renewal);
        CoroutineLauncher.launch(this.appScope, null, null, new AppStartupCoroutine(this, null, (byte) 0), 3);
        CoroutineLauncher.launch(this.appScope, null, null, new AppBackgroundJob(this, null, (byte) 17), 3);
        // Verbose, SSH debug and MCP debug logging each get their own collector on appScope.
        Flow loggingFlow = MailScreensKt.asFlow(getPreferencesRepository().verboseLogging);
        ChannelStateHandler onLogging = new ChannelStateHandler(2, null, (byte) 1);
        ContextUtils.collectIn(new DelegatingFlow(loggingFlow, onLogging, (byte) 1), this.appScope);
        Flow sshDebugFlow = MailScreensKt.asFlow(getPreferencesRepository().sshDebugLogging);
        FlagSetter onSshDebug = new FlagSetter(2, null, (byte) 0);
        ContextUtils.collectIn(new DelegatingFlow(sshDebugFlow, onSshDebug, (byte) 1), this.appScope);
        Flow mcpDebugFlow = MailScreensKt.asFlow(getPreferencesRepository().mcpDebugLogging);
        FlagSetter onMcpDebug = new FlagSetter(2, null, (byte) 1);
        ContextUtils.collectIn(new DelegatingFlow(mcpDebugFlow, onMcpDebug, (byte) 1), this.appScope);

        // The receiver hears only USB device attach broadcasts; from API 33 it is registered with
        // an explicit flag, and earlier releases use the plain overload.
        IntentFilter filter = new IntentFilter("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        int sdk = Build.VERSION.SDK_INT;
        UsbAttachReceiver receiver = this.usbReceiver;
        if (sdk >= 33) {
            registerReceiver(receiver, filter, 4);
        } else {
            registerReceiver(receiver, filter);
        }
        CoroutineLauncher.launch(this.appScope, null, null, new SweepTask(this, null, (byte) 1), 3);
        // A profile's saved port-forward rules go on its SSH session once it connects.
        unnamed.HavenAppComponent component = (unnamed.HavenAppComponent) generatedComponent();
        // Built from the component's live client registry and port-forward rules, and started on
        // appScope before the tunnel uses it.
        ConnectionService connections = new ConnectionService((LiveClientRegistry) component.liveClientRegistryProvider.get(),
                (PortForwardRules) component.portForwardRulesProvider.get());
        connections.start(this.appScope);
        // The MCP tunnel puts its forwards on sessions through the same service.
        McpTunnelManager tunnel = (McpTunnelManager) mcpTunnelManager.get();
        // Assigned before collectIn, so the tunnel's session manager already holds the running
        // service when collection begins.
        tunnel.sessionManager.connections = connections;
        tunnel.collectIn(this, this.appScope);
        // The mail rules run while the rules screen's "Run mail rules" switch is on (the watcher of binding 113).
        MailWatcher.follow(getPreferencesRepository().profileStateFlow, LazyRef.of(component.mailWatcherProvider), this.appScope);
    }

    /** WorkManager builds the app's workers (backup sync, certificate renewal) through the injected factory. */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
