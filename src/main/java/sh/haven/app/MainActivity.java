package sh.haven.app;

import android.app.PictureInPictureParams;
import android.content.Intent;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.lang.ref.WeakReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AppSettingsStore;
import unnamed.BackgroundPresenceTracker;
import unnamed.BaseActivity;
import unnamed.BiometricAuthenticator;
import unnamed.BrokerPrompts;
import unnamed.PermissionBroker;
import unnamed.DesktopSessionRepository;
import unnamed.WindowTouchInjector;
import unnamed.ComposableSingleton;
import unnamed.ComposeContentSetter;
import unnamed.ClientModel;
import unnamed.ConsentManager;
import unnamed.EventBus;
import unnamed.FileLoader;
import unnamed.HavenAppComponent;
import unnamed.HiltAppComponent;
import sh.haven.core.local.LocalSessionManager;
import unnamed.LaunchCoroutine;
import unnamed.MailSessionManager;
import unnamed.MainActivityContent;
import unnamed.McpStatusHolder;
import unnamed.OpenAiSessionManager;
import unnamed.PathChecker;
import unnamed.ProfileRepository2;
import unnamed.RequestSink;
import unnamed.SshKeyRepository;
import unnamed.TaskRegistry;
import unnamed.TerminalSessionRepository;
import unnamed.UiBus;

/**
 * The main window: edge to edge, the pager of PageKind tabs that MainActivityContent composes.
 * Its singletons come from the application component (binding index in brackets); the pending
 * Tasker command and open request are states the content's effects dispatch and clear.
 */
public final class MainActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /** The running main window; the three names are read by different callers. */
    public static WeakReference<MainActivity> instance;
    public static WeakReference<MainActivity> instanceRef;
    public static WeakReference<MainActivity> activityRef;

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public AppSettingsStore settingsStore;
    public ProfileRepository2 connectionRepository;
    public SshKeyRepository sshKeyRepository;
    public UiBus uiBus;
    public BiometricAuthenticator biometricAuthenticator;
    /** Asks the user on behalf of the app's parts (the key bar's Sudo, key signing); see BrokerPrompts. */
    public PermissionBroker permissionBroker;
    public MailSessionManager mailSessionManager;
    public OpenAiSessionManager openAiSessionManager;
    public FileLoader updateChecker;
    public TaskRegistry appWindowConnectionStore;
    public TerminalSessionRepository taskerOverlayCoordinator;
    public ConsentManager agentConsentManager;
    public PathChecker workspaceLauncher;
    public DesktopSessionRepository appWindowLauncher;
    /** The agents' UI tools act on this window (binding 120). */
    public WindowTouchInjector touchInjector;
    public EventBus userMessageBus;
    public McpStatusHolder mcpStatusHolder;

    /** A Tasker command (target, text) waiting to be sent; the content's effect clears it. */
    public final MutableState pendingTaskerCommand = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState pairState = pendingTaskerCommand;
    /** An open request (a profile or URI) waiting to be submitted; the content's effect clears it. */
    public final MutableState pendingOpenRequest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState titleState = pendingOpenRequest;

    @Override
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, (ViewModelProvider.Factory) viewModelFactoryLazy.getValue());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /** Takes the window's singletons from the application component. */
    private void inject() {
        HavenAppComponent app = ((HiltAppComponent) generatedComponent()).singletonModule;
        settingsStore = (AppSettingsStore) app.scoped(1).get();
        agentConsentManager = (ConsentManager) app.scoped(5).get();
        mcpStatusHolder = (McpStatusHolder) app.scoped(13).get();
        uiBus = (UiBus) app.scoped(20).get();
        sshKeyRepository = (SshKeyRepository) app.scoped(23).get();
        connectionRepository = (ProfileRepository2) app.scoped(37).get();
        userMessageBus = (EventBus) app.scoped(44).get();
        mailSessionManager = (MailSessionManager) app.scoped(68).get();
        openAiSessionManager = (OpenAiSessionManager) app.scoped(71).get();
        biometricAuthenticator = (BiometricAuthenticator) app.scoped(95).get();
        permissionBroker = (PermissionBroker) app.scoped(26).get();
        workspaceLauncher = (PathChecker) app.scoped(97).get();
        appWindowLauncher = (DesktopSessionRepository) app.scoped(145).get();
        touchInjector = (WindowTouchInjector) app.scoped(120).get();
        updateChecker = (FileLoader) app.scoped(124).get();
        appWindowConnectionStore = (TaskRegistry) app.scoped(147).get();
        taskerOverlayCoordinator = (TerminalSessionRepository) app.scoped(148).get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHandleHolder();
        inject();
        WeakReference<MainActivity> self = new WeakReference<>(this);
        instance = self;
        instanceRef = self;
        activityRef = self;
        touchInjector.activityRef = self;
        EdgeToEdge.enable(this);
        BrokerPrompts.attach(this, permissionBroker, biometricAuthenticator);
        ComposeContentSetter.setContent(this, new ComposableSingleton(MainActivity.class.getName().hashCode(), true, new MainActivityContent(this, (byte) 0)));
        if (bundle == null) {
            BackupPasswordDialogKt.showBackupPasswordDialogFor(getIntent(), this, settingsStore);
            openRequestedConnection(getIntent());
            openRequestedWorkspace(getIntent());
            openRequestedAppWindow(getIntent());
        }
    }

    /**
     * While the window is resumed the app is in the foreground: the consent manager shows agents'
     * prompts in the window's consent sheet; otherwise it notifies and refuses pairing. The permission
     * broker's requests are asked in the window only while it is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        agentConsentManager.getForeground().setValue(true);
        permissionBroker.ready = true;
    }

    @Override
    protected void onPause() {
        permissionBroker.ready = false;
        agentConsentManager.getForeground().setValue(false);
        super.onPause();
    }

    /**
     * The app is in the background while the window is stopped (BackgroundPresenceTracker); meanwhile
     * the local sessions' idle shutdown waits out the settings' PRoot idle timeout.
     */
    @Override
    protected void onStart() {
        super.onStart();
        backgroundPresenceTracker().onForeground();
        localSessions().getIdleShutdown().cancel();
    }

    @Override
    protected void onStop() {
        backgroundPresenceTracker().onBackground();
        localSessions().startIdleShutdown();
        super.onStop();
    }

    private LocalSessionManager localSessions() {
        return (LocalSessionManager) ((HiltAppComponent) generatedComponent()).singletonModule.localSessionManagerProvider.get();
    }

    private BackgroundPresenceTracker backgroundPresenceTracker() {
        return ((HiltAppComponent) generatedComponent()).singletonModule.backgroundPresenceTracker;
    }

    /** The extra a widget row or a launcher shortcut names its connection profile by. */
    public static final String EXTRA_CONNECTION_ID = "sh.haven.extra.CONNECTION_ID";

    /**
     * A window opened for a connection profile ({@link #EXTRA_CONNECTION_ID}) opens it as a tap on its
     * row does: the id waits in {@link #pendingOpenRequest}, which the content submits once it is shown.
     */
    private void openRequestedConnection(Intent intent) {
        String profileId = intent != null ? intent.getStringExtra(EXTRA_CONNECTION_ID) : null;
        if (profileId != null) {
            pendingOpenRequest.setValue(profileId);
        }
    }

    /** The extra a launcher shortcut names its workspace by. */
    public static final String EXTRA_WORKSPACE_ID = "sh.haven.extra.WORKSPACE_ID";

    /**
     * A window opened for a workspace ({@link #EXTRA_WORKSPACE_ID}) launches it as the agents' open_workspace
     * does: {@link LaunchCoroutine} (kind 1) hands the id to the workspace launcher on the window's lifecycle scope.
     */
    private void openRequestedWorkspace(Intent intent) {
        String workspaceId = intent != null ? intent.getStringExtra(EXTRA_WORKSPACE_ID) : null;
        if (workspaceId != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LaunchCoroutine((byte) 1, this, workspaceId).run(continuation));
        }
    }

    /** The extra a saved app window's home-screen shortcut names the window by (the Desktop page's app window list). */
    public static final String EXTRA_APP_WINDOW_ID = "sh.haven.extra.APP_WINDOW_ID";

    /**
     * A window opened for a saved app window ({@link #EXTRA_APP_WINDOW_ID}) opens it as the list's Launch does:
     * {@link LaunchCoroutine} (kind 0) hands the id to the app window launcher on the window's lifecycle scope, its
     * message (a failure) to the user messages.
     */
    private void openRequestedAppWindow(Intent intent) {
        String appWindowId = intent != null ? intent.getStringExtra(EXTRA_APP_WINDOW_ID) : null;
        if (appWindowId != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LaunchCoroutine((byte) 0, this, appWindowId).run(continuation));
        }
    }

    /** A request sent to the running window (the pull-backup shortcut's, a connection's, a workspace's, an app window's) is handled as at start. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        BackupPasswordDialogKt.showBackupPasswordDialogFor(intent, this, settingsStore);
        openRequestedConnection(intent);
        openRequestedWorkspace(intent);
        openRequestedAppWindow(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearSavedStateHandleHolder();
        if (instance != null && instance.get() == this) {
            instance = null;
            instanceRef = null;
            activityRef = null;
        }
    }

    /** The client shown over the screens (none until one is set) and whether it is shown. */
    public final ClientModel clientModel = new ClientModel();

    public final ClientModel getClientModel() {
        return clientModel;
    }

    /** Open requests go on the UI bus as session requests. */
    public final RequestSink getRequestSink() {
        return new RequestSink(uiBus);
    }

    public final AppSettingsStore getSettings() {
        return settingsStore;
    }

    public final AppSettingsStore getSettingsStore() {
        return settingsStore;
    }

    public final UiBus getUiBus() {
        return uiBus;
    }

    public final UiBus uiBus() {
        return uiBus;
    }

    /** Picture-in-picture at the content's current aspect ratio (once it is laid out). */
    public final PictureInPictureParams buildPipParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        View content = getWindow().getDecorView();
        if (content.getWidth() > 0 && content.getHeight() > 0) {
            builder.setAspectRatio(new Rational(content.getWidth(), content.getHeight()));
        }
        return builder.build();
    }
}
