/*
 * Performs field injection for the application class. The component manager built here supplies
 * the generated component, and the first onCreate casts it to HavenAppInjector and
 * HavenAppComponent and assigns every field of the HavenApp subclass from the component's
 * providers. The injection must finish before super.onCreate runs.
 */
package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Map;

import sh.haven.app.HavenApp;

/**
 * Hilt base class of {@link HavenApp}; injects the application's fields on the first {@link #onCreate()}.
 */
public abstract class HavenBaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The manager is built with a ConnectAttempt that wraps this application, and both
   * componentManager and generatedComponent return it or its component.
   */
  public final ApplicationComponentManager hiltComponentManager =
      new ApplicationComponentManager(new ConnectAttempt(this, (byte) 15));

  @Override
  public final GeneratedComponentManager componentManager() {
    return hiltComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return hiltComponentManager.generatedComponent();
  }

  /**
   * The flag is set before injection starts, so a repeated onCreate skips the whole block and the
   * fields are assigned only once per instance.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      HavenAppInjector injector = (HavenAppInjector) hiltComponentManager.generatedComponent();
      // This is a known unsafe cast, but is safe in the only correct use case:
      // HavenApp extends HavenBaseApplication
      HavenApp injectedApplication = (HavenApp) UnsafeCasts.unsafeCast(this);
      HavenAppComponent component = (HavenAppComponent) injector;
      // Fields set through LazyRef.of receive a wrapped provider. The fields at 342-344 and 359
      // instead call get() now and store the result.
      injectedApplication.mcpServer = LazyRef.of(component.mcpServerProvider);
      injectedApplication.mcpTunnelManager = LazyRef.of(component.auditLogWriterProvider);
      injectedApplication.approvalStore = LazyRef.of(component.approvalStoreProvider);
      injectedApplication.preferencesRepository = (DatabaseHolder) component.preferencesRepositoryProvider.get();
      injectedApplication.agentConsentManager = (ConsentManager) component.agentConsentManagerProvider.get();
      injectedApplication.launcherShortcutManager = (LauncherShortcutManager) component.launcherShortcutManagerProvider.get();
      // Three entries follow, each mapping a worker class name string to its provider.
      // AppWorkerFactory looks workers up by these keys, so a key must match its worker class's
      // full name.
      ProviderMapBuilder builder = new ProviderMapBuilder(3);
      builder.put("sh.haven.app.backup.BackupAutoPullWorker", component.backupAutoPullWorkerProvider);
      builder.put("sh.haven.app.backup.BackupAutoSyncWorker", component.backupAutoSyncWorkerProvider);
      builder.put("sh.haven.core.stepca.CertRenewalWorker", component.certRenewalWorkerProvider);
      Map map = builder.build();
      injectedApplication.workerFactory = new AppWorkerFactory(map);
      injectedApplication.terminalBridge = LazyRef.of(component.terminalBridgeProvider);
      injectedApplication.toolRegistry = LazyRef.of(component.toolRegistryProvider);
      injectedApplication.prootManager = LazyRef.of(component.prootManagerProvider);
      injectedApplication.desktopManager = LazyRef.of(component.desktopManagerProvider);
      injectedApplication.systemVmManager = LazyRef.of(component.desktopLauncherProvider);
      injectedApplication.sessionManagerRegistry = LazyRef.of(component.sessionGroupProvider);
      injectedApplication.wakeLockOwner = LazyRef.of(component.wakeLockOwnerProvider);
      injectedApplication.networkMonitor = LazyRef.of(component.networkMonitorProvider);
      injectedApplication.sshTerminalEmulatorOwner = (NotificationState) component.sshTerminalEmulatorOwnerProvider.get();
      injectedApplication.profileStore = LazyRef.of(component.profileStoreProvider);
      injectedApplication.portForwardRegistry = LazyRef.of(component.portForwardRegistryProvider);
      injectedApplication.tunnelPortForwardManager = LazyRef.of(component.keepAliveControllerProvider);
    }
    // Runs after the injected block, so the fields are already set when the base Application's
    // onCreate runs.
    super.onCreate();
  }
}
