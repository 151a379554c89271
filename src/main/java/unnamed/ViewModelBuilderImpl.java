package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.HashMap;
import java.util.Map;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.LocalSessionManager;

/**
 * Builds the view-model component (Hilt's ViewModelC) over the singleton and retained components,
 * with the SavedStateHandle and lifecycle of the view model being made. Its map holds the view
 * models bound so far, keyed by class name: the Connections tab's ConnectionsViewModel, the keys
 * screen's KeyManagerViewModel, the settings screen's SettingsViewModel (its settings store, key
 * store, backup push, audit DAO, profiles, update checker and MCP tools), the agent audit screen's
 * AgentAuditViewModel, the tunnels screen's VpnProfileEditor, the step-CA screen's
 * CaDiscoveryRepository, the PRoot install log's ConnectionStatusViewModel, the Terminal tab's
 * TerminalViewModel, the Files tab's SftpViewModel (over TransportSelector, the rclone client, rclone sessions
 * and SMB sessions) and the desktop tab's DesktopViewModel
 * (its three parameters of unknown binding, unused by it, get null), over the singletons they take.
 */
public final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
    public final HavenAppComponent singletonComponent;
    public final RetainedComponentImpl retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelBuilderImpl(HavenAppComponent singletonComponent, RetainedComponentImpl retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        if (savedStateHandle == null) {
            throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
        }
        if (viewModelLifecycle == null) {
            throw new IllegalStateException(ViewModelLifecycle.class.getCanonicalName() + " must be set");
        }
        Map<String, javax.inject.Provider> viewModels = new HashMap<>();
        HavenAppComponent app = singletonComponent;
        viewModels.put(ConnectionsViewModel.class.getName(), () -> new ConnectionsViewModel(
                (ProfileRepository2) app.profileRepository2Provider.get(),
                (LiveClientRegistry) app.liveClientRegistryProvider.get(),
                (SessionManager2) app.sessionManager2Provider.get(),
                (ConnectionIdFactory) app.connectionIdFactoryProvider.get(),
                (ConnectionLogRepository) app.connectionLogRepositoryProvider.get(),
                (AppSettingsStore) app.appSettingsStoreProvider.get(),
                (ProfileRepository3) app.profileRepository3Provider.get(),
                (SshIdentityRepository) app.sshIdentityRepositoryProvider.get(),
                (ConnectionManager) app.connectionManagerProvider.get(),
                (BtSerialSessionManager) app.btSerialSessionManagerProvider.get(),
                (BleSessionManager) app.bleSessionManagerProvider.get(),
                (ConnectionRegistry) app.connectionRegistryProvider.get(),
                (ProxyRegistry) app.proxyRegistryProvider.get(),
                (KeyboardShortcuts) app.keyboardShortcutsProvider.get(),
                (AliasResolver) app.aliasResolverProvider.get(),
                (MailSessionManager) app.mailSessionManagerProvider.get(),
                (NativeReticulumTransport) app.pathResolverProvider.get(),
                (LocalSessionManager) app.localSessionManagerProvider.get()));
        viewModels.put(KeyManagerViewModel.class.getName(), () -> new KeyManagerViewModel(
                (SshKeyRepository) app.sshKeyRepositoryProvider.get(),
                (OidcSignInHelper) app.oidcSignInHelperProvider.get(),
                (CredentialExporter) app.credentialExporterProvider.get(),
                (SuspendFlowHolder) app.suspendFlowHolderProvider.get(),
                (HttpClient2) app.httpClient2Provider.get(),
                new SharedStatusHolder(),
                ApplicationContextModule_ProvideContextFactory.provideContext(app.contextModule),
                (TotpSecretRepository) app.totpSecretRepositoryProvider.get(),
                (AgeIdentityRepository) app.ageIdentityRepositoryProvider.get(),
                (SshIdentityRepository) app.sshIdentityRepositoryProvider.get(),
                KeyBlobCipher.INSTANCE,
                (AppSettingsStore) app.appSettingsStoreProvider.get(),
                (BiometricAuthenticator) app.biometricAuthenticatorProvider.get(),
                (UiBus) app.uiBusProvider.get()));
        viewModels.put(SettingsViewModel.class.getName(), () -> {
            android.content.Context context = ApplicationContextModule_ProvideContextFactory.provideContext(app.contextModule);
            SshKeyRepository sshKeys = (SshKeyRepository) app.sshKeyRepositoryProvider.get();
            return new SettingsViewModel(
                    context,
                    (AppSettingsStore) app.appSettingsStoreProvider.get(),
                    (BiometricAuthenticator) app.biometricAuthenticatorProvider.get(),
                    new KeystoreRepository(sshKeys),
                    (BackupPusher) app.scoped(132).get(),
                    app.getAppDao(),
                    (ConsentManager) app.consentManagerProvider.get(),
                    new FileAccessRepository(context),
                    (ProfileRepository2) app.profileRepository2Provider.get(),
                    sshKeys,
                    new ArchiveOwner(),
                    WorkContext.of(context),
                    (UiBus) app.uiBusProvider.get(),
                    (FileLoader) app.fileLoaderProvider.get(),
                    (McpDisabledToolsRepository) app.mcpDisabledToolsRepositoryProvider.get(),
                    (TlsCertificateManager) app.tlsCertificateManagerProvider.get());
        });
        viewModels.put(AgentAuditViewModel.class.getName(), () -> new AgentAuditViewModel(
                app.getAppDao(),
                (AppSettingsStore) app.appSettingsStoreProvider.get(),
                (PolicyStore) app.sessionHolderProvider.get()));
        viewModels.put(VpnProfileEditor.class.getName(), () -> new VpnProfileEditor(
                (TunnelConfigStore) app.tunnelConfigStoreProvider.get(),
                (ConnectionLogRepository) app.connectionLogRepositoryProvider.get(),
                (NetworkBinder) app.networkBinderProvider.get(),
                (CallDispatcher) app.callDispatcherProvider.get(),
                (HttpClient) app.httpClientProvider.get(),
                (PortForwardManager2) app.keepAliveControllerProvider.get()));
        viewModels.put(CaDiscoveryRepository.class.getName(), () -> new CaDiscoveryRepository(
                (SuspendFlowHolder) app.suspendFlowHolderProvider.get(),
                (HttpFetcher) app.httpFetcherProvider.get()));
        viewModels.put(ConnectionStatusViewModel.class.getName(), () -> new ConnectionStatusViewModel(
                (LogEntryWriter) app.logEntryWriterProvider.get()));
        viewModels.put(RcloneConfigViewModel.class.getName(), () -> new RcloneConfigViewModel(
                (RcloneClient) app.fileSystemFactoryProvider.get(),
                (ProfileRepository2) app.profileRepository2Provider.get()));
        viewModels.put(SftpViewModel.class.getName(), () -> {
            SftpViewModel files = new SftpViewModel(
                ApplicationContextModule_ProvideContextFactory.provideContext(app.contextModule),
                (TransportSelector) app.transportSelectorProvider.get(),
                (StringSearch) app.stringSearchProvider.get(),
                (ConnectionLogRepository) app.connectionLogRepositoryProvider.get(),
                (FileSystemFactory) app.fileSystemFactoryProvider.get(),
                (AliasResolver) app.aliasResolverProvider.get(),
                (ConnectionManager) app.connectionManagerProvider.get());
            // The SSH sessions (the live clients) a profile's SFTP open pre-warms a channel on.
            files.sftpSessions = (LiveClientRegistry) app.liveClientRegistryProvider.get();
            return files;
        });
        viewModels.put(TerminalViewModel.class.getName(), () -> new TerminalViewModel(
                ApplicationContextModule_ProvideContextFactory.provideContext(app.contextModule),
                (ProfileRepository2) app.profileRepository2Provider.get(),
                (LocalSessionManager) app.localSessionManagerProvider.get(),
                (ProxyRegistry) app.proxyRegistryProvider.get(),
                (TerminalSessionStore) app.terminalSessionStoreProvider.get(),
                (LiveClientRegistry) app.liveClientRegistryProvider.get(),
                (KeyboardShortcuts) app.keyboardShortcutsProvider.get(),
                (BtSerialSessionManager) app.btSerialSessionManagerProvider.get(),
                (BleSessionManager) app.bleSessionManagerProvider.get(),
                (TerminalRegistry) app.terminalRegistryProvider.get(),
                (UiBus) app.uiBusProvider.get(),
                (AppSettingsStore) app.appSettingsStoreProvider.get(),
                (SessionManager2) app.sessionManager2Provider.get(),
                (ConnectionIdFactory) app.connectionIdFactoryProvider.get(),
                (ConnectionRegistry) app.connectionRegistryProvider.get(),
                (SudoPasswordUnlocker) app.scoped(165).get(),
                (UsbConnection) app.usbConnectionProvider.get()));
        viewModels.put(DesktopViewModel.class.getName(), () -> {
            LocalSessionManager localSessions = (LocalSessionManager) app.localSessionManagerProvider.get();
            return new DesktopViewModel(
                    (LiveClientRegistry) app.liveClientRegistryProvider.get(),
                    (SessionManager2) app.sessionManager2Provider.get(),
                    (ConnectionIdFactory) app.connectionIdFactoryProvider.get(),
                    (ConnectionLogRepository) app.connectionLogRepositoryProvider.get(),
                    (AppSettingsStore) app.appSettingsStoreProvider.get(),
                    (ProfileRepository2) app.profileRepository2Provider.get(),
                    (TunnelResolver) app.tunnelResolverProvider.get(),
                    (SuspendLauncher) app.suspendLauncherProvider.get(),
                    (UiBus) app.uiBusProvider.get(),
                    localSessions,
                    (EventTracker) app.eventTrackerProvider.get(),
                    null,
                    (DesktopSessionRepository) app.scoped(145).get(),
                    null,
                    (StateMachine) app.stateMachineProvider.get(),
                    (UmlRecoveryManager) app.umlRecoveryManagerProvider.get(),
                    localSessions.getGuestServiceManager(),
                    (DesktopManager) app.desktopManagerProvider.get(),
                    (CertPinStore) app.scoped(159).get(),
                    ApplicationContextModule_ProvideContextFactory.provideContext(app.contextModule),
                    null);
        });
        return new Component(viewModels);
    }

    /** The built component: the providers of the bound view models, by class name. */
    static final class Component implements ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final Map<String, javax.inject.Provider> viewModels;

        Component(Map<String, javax.inject.Provider> viewModels) {
            this.viewModels = viewModels;
        }

        @Override
        public Map getHiltViewModelMap() {
            return new LazyKeyMap(viewModels);
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            return new LazyKeyMap(new HashMap<>());
        }
    }
}
