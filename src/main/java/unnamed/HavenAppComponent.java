package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import sh.haven.app.HavenDocumentsProvider;
import sh.haven.core.data.db.HavenDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The singleton component as DependencyProvider, HavenBaseApplication and the activity components
 * read it: one provider per binding index, created once and shared, so the named fields below and
 * the numbered fields of HavenAppComponentImpl (through Concat.createProvider) hand out the same
 * singletons. The binding itself is built by the concrete component (newBinding).
 */
public abstract class HavenAppComponent implements HavenAppInjector, SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, WidgetEntryPoint, TaskerEntryPoint,
        HavenDocumentsProvider.EntryPoint {
    private final Map<Integer, ServiceProvider> bindings = new HashMap<>();
    public ApplicationContextModule contextModule;

    public final ServiceProvider appSettingsStoreProvider = scoped(1);
    public final ServiceProvider flowSourceProvider = scoped(2);
    public final ServiceProvider contextBundleProvider = scoped(3);
    public final ServiceProvider databaseProvider = scoped(4);
    public final ServiceProvider consentManagerProvider = scoped(5);
    public final ServiceProvider tunnelConfigStoreProvider = scoped(6);
    public final ServiceProvider callDispatcherProvider = scoped(7);
    public final ServiceProvider tunnelFactoryProvider = scoped(8);
    public final ServiceProvider httpClientProvider = scoped(9);
    public final ServiceProvider tunnelAuthNotifierProvider = scoped(10);
    public final ServiceProvider linkMonitorProvider = scoped(11);
    public final ServiceProvider networkBinderProvider = scoped(12);
    public final ServiceProvider localStateHolderProvider = scoped(13);
    public final ServiceProvider telemetryClientProvider = scoped(14);
    public final ServiceProvider sessionHolderProvider = scoped(15);
    public final ServiceProvider jsonParserProvider = scoped(16);
    public final ServiceProvider secretsJsonHandlerProvider = scoped(17);
    public final ServiceProvider totpSecretRepositoryProvider = scoped(18);
    public final ServiceProvider ageIdentityRepositoryProvider = scoped(19);
    public final ServiceProvider uiBusProvider = scoped(20);
    public final ServiceProvider preferenceBinderProvider = scoped(21);
    public final ServiceProvider sshServerContextProvider = scoped(22);
    public final ServiceProvider sshKeyRepositoryProvider = scoped(23);
    public final ServiceProvider credentialExporterProvider = scoped(24);
    public final ServiceProvider sshKeyRepository2Provider = scoped(25);
    public final ServiceProvider permissionBrokerProvider = scoped(26);
    public final ServiceProvider mailAccountRepositoryProvider = scoped(27);
    public final ServiceProvider totpSecretRepository2Provider = scoped(28);
    public final ServiceProvider totpStoreProvider = scoped(29);
    public final ServiceProvider hardwareSshKeysProvider = scoped(30);
    public final ServiceProvider hostKeyServerContextProvider = scoped(31);
    public final ServiceProvider sftpHandlerProvider = scoped(32);
    public final ServiceProvider suspendFlowHolderProvider = scoped(33);
    public final ServiceProvider fileSerialBridgeProvider = scoped(34);
    public final ServiceProvider fileSystemFactoryProvider = scoped(35);
    public final ServiceProvider keyStoreRepositoryProvider = scoped(36);
    public final ServiceProvider profileRepository2Provider = scoped(37);
    public final ServiceProvider itemLocalizerProvider = scoped(38);
    public final ServiceProvider sessionGroupProvider = scoped(39);
    public final ServiceProvider eventTrackerProvider = scoped(40);
    public final ServiceProvider liveClientRegistryProvider = scoped(41);
    public final ServiceProvider hostKeyPrompterProvider = scoped(42);
    public final ServiceProvider connectionLogRepositoryProvider = scoped(43);
    public final ServiceProvider eventBusProvider = scoped(44);
    public final ServiceProvider connectionRegistryProvider = scoped(45);
    public final ServiceProvider pathResolverProvider = scoped(46);
    public final ServiceProvider portForwardManagerProvider = scoped(47);
    public final ServiceProvider sessionManager2Provider = scoped(48);
    public final ServiceProvider connectionIdFactoryProvider = scoped(49);
    public final ServiceProvider btSerialSessionManagerProvider = scoped(50);
    public final ServiceProvider bleSessionManagerProvider = scoped(51);
    public final ServiceProvider terminalRegistryProvider = scoped(52);
    public final ServiceProvider localSessionManagerProvider = scoped(53);
    public final ServiceProvider prootManagerProvider = scoped(54);
    public final ServiceProvider logEntryWriterProvider = scoped(55);
    public final ServiceProvider shizukuBridgeProvider = scoped(56);
    public final ServiceProvider ptyShellFactoryProvider = scoped(57);
    public final ServiceProvider desktopManagerProvider = scoped(58);
    public final ServiceProvider desktopServiceProvider = scoped(59);
    public final ServiceProvider proxyRegistryProvider = scoped(60);
    public final ServiceProvider desktopLauncherProvider = scoped(61);
    public final ServiceProvider desktopRepositoryProvider = scoped(62);
    public final ServiceProvider guestRecipeRepositoryProvider = scoped(63);
    public final ServiceProvider audioBridgeProvider = scoped(64);
    public final ServiceProvider notifyServerControllerProvider = scoped(65);
    public final ServiceProvider notificationHelperProvider = scoped(66);
    public final ServiceProvider connectionManagerProvider = scoped(67);
    public final ServiceProvider mailSessionManagerProvider = scoped(68);
    public final ServiceProvider protonMailProvider = scoped(69);
    public final ServiceProvider imapAccountsProvider = scoped(70);
    public final ServiceProvider chatRepositoryProvider = scoped(71);
    public final ServiceProvider chatClientProvider = scoped(72);
    public final ServiceProvider aliasResolverProvider = scoped(73);
    public final ServiceProvider dataStoreProvider = scoped(74);
    public final ServiceProvider usbConnectionProvider = scoped(75);
    public final ServiceProvider phoneLinkSourceProvider = scoped(76);
    public final ServiceProvider usbIpServerProvider = scoped(77);
    public final ServiceProvider stateMachineProvider = scoped(78);
    public final ServiceProvider sessionCacheProvider = scoped(79);
    public final ServiceProvider usbMountCorrelatorProvider = scoped(80);
    public final ServiceProvider umlRecoveryManagerProvider = scoped(81);
    public final ServiceProvider hostRegistryProvider = scoped(82);
    public final ServiceProvider usbRedirServerProvider = scoped(83);
    public final ServiceProvider bluetoothSerialBridgeProvider = scoped(84);
    public final ServiceProvider sessionJsonHandlerProvider = scoped(85);
    public final ServiceProvider pathRepositoryProvider = scoped(86);
    public final ServiceProvider transportSelectorProvider = scoped(87);
    public final ServiceProvider sshJsonHandlerProvider = scoped(88);
    public final ServiceProvider headlessSshExecProvider = scoped(89);
    public final ServiceProvider sshIdentityRepositoryProvider = scoped(90);
    public final ServiceProvider hostRediscovererProvider = scoped(91);
    public final ServiceProvider httpClient2Provider = scoped(92);
    public final ServiceProvider signatureFactoryProvider = scoped(93);
    public final ServiceProvider tunnelResolverProvider = scoped(94);
    public final ServiceProvider biometricAuthenticatorProvider = scoped(95);
    public final ServiceProvider pathJsonHandlerProvider = scoped(96);
    public final ServiceProvider pathCheckerProvider = scoped(97);
    public final ServiceProvider profileResolverProvider = scoped(98);
    public final ServiceProvider profileRepository3Provider = scoped(99);
    public final ServiceProvider portForwardRulesProvider = scoped(100);
    public final ServiceProvider terminalSessionStoreProvider = scoped(101);
    public final ServiceProvider suspendLauncherProvider = scoped(102);
    public final ServiceProvider ipAddressFetcherProvider = scoped(103);
    public final ServiceProvider stateHolderProvider = scoped(104);
    public final ServiceProvider terminalMarkerProvider = scoped(105);
    public final ServiceProvider flowHolderProvider = scoped(106);
    public final ServiceProvider sftpStreamServerProvider = scoped(107);
    public final ServiceProvider stringSearchProvider = scoped(108);
    public final ServiceProvider themeProviderProvider = scoped(109);
    public final ServiceProvider resourceStoreProvider = scoped(110);
    public final ServiceProvider ruleStoreProvider = scoped(111);
    public final ServiceProvider mailRuleRepositoryProvider = scoped(112);
    public final ServiceProvider lazyDependencyProvider = scoped(113);
    public final ServiceProvider mailWatcherProvider = scoped(113);
    public final ServiceProvider remoteCatalogClientProvider = scoped(114);
    public final ServiceProvider mailHeaderStoreProvider = scoped(115);
    public final ServiceProvider mailAccountStoreProvider = scoped(116);
    public final ServiceProvider smtpAccountStoreProvider = scoped(117);
    public final ServiceProvider profileGateProvider = scoped(118);
    public final ServiceProvider flagHolderProvider = scoped(119);
    public final ServiceProvider windowTouchInjectorProvider = scoped(120);
    public final ServiceProvider keyboardShortcutsProvider = scoped(121);
    public final ServiceProvider wirelessAdbBridgeProvider = scoped(122);
    public final ServiceProvider mcpDisabledToolsRepositoryProvider = scoped(123);
    public final ServiceProvider fileLoaderProvider = scoped(124);
    public final ServiceProvider bitmapProcessorProvider = scoped(125);
    public final ServiceProvider modelSourceProvider = scoped(126);
    public final ServiceProvider engineFactoryProvider = scoped(127);
    public final ServiceProvider tlsCertificateManagerProvider = scoped(128);
    public final ServiceProvider terminalControllerProvider = scoped(133);
    public final ServiceProvider commandDispatcherProvider = scoped(134);
    public final ServiceProvider callbackRegistryProvider = scoped(141);
    public final ServiceProvider certRenewerProvider = scoped(152);
    public final ServiceProvider oidcSignInHelperProvider = scoped(153);
    public final ServiceProvider discoveryClientProvider = scoped(154);
    public final ServiceProvider httpFetcherProvider = scoped(155);
    public final ServiceProvider usbAttachControllerProvider = scoped(157);

    public final ServiceProvider mcpServerProvider = scoped(0);
    public final ServiceProvider auditLogWriterProvider = scoped(129);
    public final ServiceProvider preferencesRepositoryProvider = scoped(1);
    public final ServiceProvider agentConsentManagerProvider = scoped(5);
    public final ServiceProvider launcherShortcutManagerProvider = scoped(130);
    public final ServiceProvider backupAutoPullWorkerProvider = scoped(131);
    public final ServiceProvider backupAutoSyncWorkerProvider = scoped(135);
    public final ServiceProvider certRenewalWorkerProvider = scoped(136);
    public final ServiceProvider terminalBridgeProvider = scoped(138);
    public final ServiceProvider toolRegistryProvider = scoped(139);
    public final ServiceProvider sshTerminalEmulatorOwnerProvider = scoped(140);
    public final ServiceProvider profileStoreProvider = scoped(142);
    public final ServiceProvider portForwardRegistryProvider = scoped(80);
    public final ServiceProvider keepAliveControllerProvider = scoped(143);
    // HavenApp's approvalStore, wakeLockOwner and networkMonitor slots (no reader in the app): the
    // standing approvals store (15), the live session registry the keep-alive service follows (41)
    // and the underlay link monitor (11).
    public final ServiceProvider approvalStoreProvider = scoped(15);
    public final ServiceProvider wakeLockOwnerProvider = scoped(41);
    public final ServiceProvider networkMonitorProvider = scoped(11);

    /** When the app last went to the background: the main window records it, the keep-alive service reads it. */
    public final BackgroundPresenceTracker backgroundPresenceTracker = new BackgroundPresenceTracker();

    /** The unscoped provider of binding {@code id}. */
    protected abstract ServiceProvider newBinding(int id);

    /** The shared, build-once provider of binding {@code id}. */
    public final ServiceProvider scoped(int id) {
        synchronized (bindings) {
            ServiceProvider provider = bindings.get(id);
            if (provider == null) {
                dagger.internal.Provider once = DoubleCheck.provider((dagger.internal.Provider) newBinding(id));
                provider = once::get;
                bindings.put(id, provider);
            }
            return provider;
        }
    }

    public abstract Set getBuilderSet();

    public abstract SessionDao getDatabaseDao1();

    public abstract ConnectionProfileDao getDatabaseDao2();

    public abstract Context2 getDatabaseDao3();

    public abstract HostKeyStore getDatabaseDao4();

    public abstract KeyStore2 getDatabaseDao5();

    @Override
    public final AppSettingsStore appSettings() {
        return (AppSettingsStore) appSettingsStoreProvider.get();
    }

    @Override
    public final TerminalSessionRepository terminalSessionRepository() {
        return (TerminalSessionRepository) scoped(148).get();
    }

    @Override
    public final ProfileRepository2 profileRepository() {
        return (ProfileRepository2) profileRepository2Provider.get();
    }

    @Override
    public final ConnectionProfileDao dataSource() {
        return getDatabaseDao2();
    }

    @Override
    public final FileSystemFactory fileSystemFactory() {
        return (FileSystemFactory) fileSystemFactoryProvider.get();
    }

    /** The agent audit log's DAO (HavenDatabase's agent_audit_events accessor), as binding 3 takes it. */
    public final AppDao getAppDao() {
        return getDatabaseDao1();
    }

    public final ConnectionProfileDao getConnectionProfileDao() {
        return getDatabaseDao2();
    }

    public final Context2 getContext2() {
        return getDatabaseDao3();
    }

    public final HostKeyStore getHostKeyStore() {
        return getDatabaseDao4();
    }

    public final KeyStore2 getKeyStore2() {
        return getDatabaseDao5();
    }
}
