/*
 * Builds objects of the app's dependency graph on demand: each DependencyProvider pairs a
 * HavenAppComponent with a numeric index, and get() constructs the one object that index stands
 * for. get() handles indices 100 to 168 in its own switch and hands the hundreds group 0 to
 * create(), which covers 0 to 99. Any index outside 0 to 168 throws AssertionError. Each case
 * takes its inputs from the component: the application Context from Hilt's
 * ApplicationContextModule, other objects through provider get() calls or LazyRef wrappers, and
 * database-backed pieces from the HavenDatabase provider. Index 2 instead returns a shared store
 * that is created once under a lock.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sh.haven.core.data.db.HavenDatabase;
import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.LocalSessionManager;
import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.GuestRecipeRepository;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

/**
 * Each instance is tied to one index, fixed at construction, so it always builds the same kind of
 * object. Apart from the store behind index 2, this class keeps none of its results. Whether
 * repeated get() calls share an instance is therefore decided by whatever wraps this provider, not
 * by this class.
 */
public final class DependencyProvider implements ServiceProvider {
    /**
     * Every case takes its inputs from here: its provider fields, its getter methods and its
     * contextModule. Any of these that a case reads must be set before get() is called for that
     * index, or the first dereference of the missing value throws.
     */
    public final HavenAppComponent module;
    /**
     * The index is stored as a short and never reassigned. Both switches branch on it, and get()
     * first divides it by 100 to pick a switch.
     */
    public final short index;

    /**
     * The cast to short keeps only the low 16 bits. 137 stays 137, but 70000 becomes 4464 and
     * 40000 becomes -25536. Both later fail in get() with AssertionError, because their hundreds
     * groups, 44 and -255, are neither 0 nor 1.
     */
    public DependencyProvider(HavenAppComponent module, int index) {
        this.module = module;
        this.index = (short) index;
    }

    /**
     * Builds the object for indices 0 to 99. get() calls it only when index / 100 is 0, which also
     * lets -1 through -99 reach it; those fall to the default branch. The method is public, so a
     * direct call with any index above 99 throws instead of reaching the cases in get(). Within
     * each case the provider reads run top to bottom, so their order is the order in which those
     * dependencies are first requested during this build.
     */
    public final Object create() {
        HavenAppComponent module = this.module;
        short index = this.index;

        switch (index) {
            // AgentContext takes ten inputs: the Context plus nine provider-backed objects, passed
            // in the order they are fetched. The nine include JsonParser, the type case 16
            // assembles from forty-one arguments, and TlsCertificateManager, the type case 128
            // builds from the Context alone.
            case 0: {
                // provideContext returns the application Context held by Hilt's
                // ApplicationContextModule. The same call supplies the Context in every case that
                // needs one, so every object here receives the same application-level Context.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                ContextBundle bundle = (ContextBundle) module.contextBundleProvider.get();
                ConsentManager consent = (ConsentManager) module.consentManagerProvider.get();
                TunnelConfigStore tunnelStore = (TunnelConfigStore) module.tunnelConfigStoreProvider.get();
                CallDispatcher dispatcher = (CallDispatcher) module.callDispatcherProvider.get();
                LocalStateHolder localState = (LocalStateHolder) module.localStateHolderProvider.get();
                TelemetryClient telemetry = (TelemetryClient) module.telemetryClientProvider.get();
                JsonParser parser = (JsonParser) module.jsonParserProvider.get();
                TlsCertificateManager certManager = (TlsCertificateManager) module.tlsCertificateManagerProvider.get();
                return new AgentContext(context, settings, bundle, consent, tunnelStore, dispatcher,
                        localState, telemetry, parser, certManager);
            }
            // AppSettingsStore is built from the Context and a FlowSource. More cases read
            // appSettingsStoreProvider than any other provider apart from the Context and the
            // database, so a change to its constructor reaches much of this graph.
            case 1:
                return new AppSettingsStore(
                        ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule),
                        (FlowSource) module.flowSourceProvider.get());

            // Unlike every other case, this one does not construct with new on each call. It
            // returns the object kept on the DataStoreSingleton held in the static
            // DataStoreDelegates.instance, so once that object exists, each build of index 2
            // returns the same store.
            case 2: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                // Calling getClass() on a null reference throws NullPointerException. This call
                // and the similar ones throughout the file therefore act only as null checks; the
                // returned Class is discarded.
                context.getClass();
                DataStoreSingleton singleton = DataStoreDelegates.instance;
                ArgumentKey key = DataStoreDelegates.delegates[0];
                singleton.getClass();
                key.getClass();
                // Double-checked lazy creation of the shared data store
                DataFlowWrapper store = (DataFlowWrapper) singleton.instance;
                if (store == null) {
                    DataFlowWrapper created;
                    // The field is read again inside the lock. When two threads both saw null,
                    // only the first to enter creates the store; the second finds it set and skips
                    // creation.
                    synchronized (singleton.lock) {
                        if ((DataFlowWrapper) singleton.instance == null) {
                            // The migration producer and the SystemActionLauncher both receive
                            // context.getApplicationContext() rather than the Context obtained
                            // above.
                            Context applicationContext = context.getApplicationContext();
                            ResultCallback3 producer = (ResultCallback3) singleton.produceMigrations;
                            applicationContext.getClass();
                            // produceMigrations is invoked with the application Context, and its
                            // result is cast to List. That list, the singleton's scope cast to
                            // CoroutineScope, and a new SystemActionLauncher go to
                            // Encoder.createDataStore, and its result becomes the shared instance.
                            // If createDataStore throws, the assignment never happens, the lock is
                            // released and instance stays null, so the next call tries creation
                            // again.
                            singleton.instance = Encoder.createDataStore(
                                    (List) producer.invoke(applicationContext),
                                    (CoroutineScope) singleton.scope,
                                    new SystemActionLauncher(applicationContext, singleton));
                        }
                        // The field is read back after the inner check, so a thread that lost the
                        // race returns the winner's store rather than null. The getClass() call
                        // that follows throws if the field is somehow still empty.
                        created = (DataFlowWrapper) singleton.instance;
                        created.getClass();
                    }
                    return created;
                }
                return store;
            }
            case 3: {
                // getAppDao() is a method on the component rather than a provider field. The DAO
                // is obtained from it on every build of this case and paired with the Context.
                AppDao dao = module.getAppDao();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new ContextBundle(dao, context);
            }
            // Opens the database under the name "haven.db" and returns whatever builder.build()
            // yields, cast to HavenDatabase. That is the type every database-backed case in this
            // file reads from module.databaseProvider.
            case 4: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                context.getClass();
                DatabaseBuilder builder = Encoder.builder(context, HavenDatabase.class, "haven.db");
                // All the HavenDatabase fields listed here go to the builder in a single
                // addMigrations call, in the order written. A field left out of this call is not
                // passed to the builder at all.
                builder.addMigrations(
                        HavenDatabase.l, HavenDatabase.m, HavenDatabase.n, HavenDatabase.o,
                        HavenDatabase.p, HavenDatabase.q, HavenDatabase.r, HavenDatabase.s,
                        HavenDatabase.t, HavenDatabase.u, HavenDatabase.v, HavenDatabase.w,
                        HavenDatabase.x, HavenDatabase.y, HavenDatabase.z, HavenDatabase.A,
                        HavenDatabase.B, HavenDatabase.C, HavenDatabase.D, HavenDatabase.E,
                        HavenDatabase.F, HavenDatabase.G, HavenDatabase.H, HavenDatabase.I,
                        HavenDatabase.J, HavenDatabase.K, HavenDatabase.L, HavenDatabase.M,
                        HavenDatabase.N, HavenDatabase.O, HavenDatabase.P, HavenDatabase.Q,
                        HavenDatabase.R, HavenDatabase.S, HavenDatabase.T, HavenDatabase.U,
                        HavenDatabase.V, HavenDatabase.W, HavenDatabase.X, HavenDatabase.Y,
                        HavenDatabase.Z, HavenDatabase.a0, HavenDatabase.b0, HavenDatabase.c0,
                        HavenDatabase.d0, HavenDatabase.e0, HavenDatabase.f0, HavenDatabase.g0,
                        HavenDatabase.h0, HavenDatabase.i0, HavenDatabase.k0, HavenDatabase.j0,
                        HavenDatabase.l0, HavenDatabase.m0, HavenDatabase.n0, HavenDatabase.o0,
                        HavenDatabase.p0, HavenDatabase.q0, HavenDatabase.r0, HavenDatabase.s0,
                        HavenDatabase.t0, HavenDatabase.u0, HavenDatabase.v0, HavenDatabase.w0,
                        HavenDatabase.x0, HavenDatabase.y0, HavenDatabase.z0, HavenDatabase.A0,
                        HavenDatabase.B0, HavenDatabase.C0, HavenDatabase.D0, HavenDatabase.E0,
                        HavenDatabase.F0, HavenDatabase.G0, HavenDatabase.H0, HavenDatabase.I0,
                        HavenDatabase.J0, HavenDatabase.K0, HavenDatabase.L0, HavenDatabase.M0,
                        HavenDatabase.N0, HavenDatabase.O0, HavenDatabase.P0, HavenDatabase.Q0,
                        HavenDatabase.R0, HavenDatabase.S0, HavenDatabase.T0, HavenDatabase.U0,
                        HavenDatabase.V0, HavenDatabase.W0, HavenDatabase.X0, HavenDatabase.Y0,
                        HavenDatabase.Z0, HavenDatabase.a1, HavenDatabase.b1, HavenDatabase.c1);
                return (HavenDatabase) builder.build();
            }
            // ConsentManager takes no inputs. Cases 0, 16, 118 and 120 read a ConsentManager back
            // through consentManagerProvider.
            case 5:
                return new ConsentManager();

            // The database's S() result feeds this TunnelConfigStore and also the
            // ProfileRepository2 of case 37. As in every database-backed case here, the member's
            // result goes through SharedHelpers.checkProvidesNonNull before it is passed on.
            case 6: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                // If the provider returned null, this throws before any member of the database is
                // called.
                database.getClass();
                DispatcherHolder dispatcherDao = database.S();
                SharedHelpers.checkProvidesNonNull(dispatcherDao);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TunnelConfigStore(dispatcherDao, context);
            }
            // CallDispatcher combines the TunnelConfigStore type of case 6 and the TunnelFactory
            // type of case 8. Both are fetched through providers, not constructed here. Cases 0,
            // 21, 94, 99, 143 and 166 read CallDispatcher back, and case 168 wraps its provider in
            // a LazyRef.
            case 7: {
                TunnelConfigStore tunnels = (TunnelConfigStore) module.tunnelConfigStoreProvider.get();
                TunnelFactory tunnelFactory = (TunnelFactory) module.tunnelFactoryProvider.get();
                return new CallDispatcher(tunnels, tunnelFactory);
            }
            // TunnelFactory takes the Context and four provider-backed inputs, whose types cases 9
            // to 12 construct.
            case 8: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                HttpClient client = (HttpClient) module.httpClientProvider.get();
                TunnelAuthNotifier notifier = (TunnelAuthNotifier) module.tunnelAuthNotifierProvider.get();
                LinkMonitor monitor = (LinkMonitor) module.linkMonitorProvider.get();
                NetworkBinder binder = (NetworkBinder) module.networkBinderProvider.get();
                return new TunnelFactory(context, client, notifier, monitor, binder);
            }
            // A fresh OkHttpClient.Builder is created on each call and handed to HttpClient
            // unbuilt. No OkHttpClient is built in this file; HttpClient receives only the
            // builder.
            case 9: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new HttpClient(builder);
            }
            case 10: {
                // Cases 10, 11 and 12 each wrap only the Context, and their three types are the
                // last inputs of TunnelFactory in case 8.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TunnelAuthNotifier(context);
            }
            case 11: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new LinkMonitor(context);
            }
            case 12: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new NetworkBinder(context);
            }
            case 13:
                return new LocalStateHolder();

            case 14:
                // The value from sessionHolderProvider is cast to PolicyStore, the type case 15
                // constructs. If that provider returns another type, this cast throws
                // ClassCastException. Case 16 makes the same cast.
                return new TelemetryClient((PolicyStore) module.sessionHolderProvider.get());

            // PolicyStore pairs the database's O() result with AppSettingsStore. It is the object
            // that cases 14 and 16 read through sessionHolderProvider.
            case 15: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                PolicyDao dao = database.O();
                SharedHelpers.checkProvidesNonNull(dao);
                return new PolicyStore(dao, (AppSettingsStore) module.appSettingsStoreProvider.get());
            }
            // Builds the JsonParser in two phases. First, twelve provider results are gathered
            // into a Set through PathBuilder2. Then the Context and thirty-nine more
            // provider-backed inputs are fetched one by one, and all forty-one values are passed
            // to the constructor in the order fetched.
            case 16: {
                // This only checks the component for null before its many provider fields are
                // read.
                module.getClass();
                // The 12 equals the number of addCommand calls that follow. In case 39 the same
                // constructor receives 14 for its fourteen additions.
                PathBuilder2 builder = new PathBuilder2(12, (byte) 5);
                // Values are added exactly as get() returns them, with no casts, so this case
                // never checks their types. A provider returning an unexpected object still ends
                // up in the Set.
                builder.addCommand(module.secretsJsonHandlerProvider.get());
                builder.addCommand(module.preferenceBinderProvider.get());
                builder.addCommand(module.sshServerContextProvider.get());
                builder.addCommand(module.hostKeyServerContextProvider.get());
                builder.addCommand(module.sftpHandlerProvider.get());
                builder.addCommand(module.fileSerialBridgeProvider.get());
                builder.addCommand(module.dataStoreProvider.get());
                builder.addCommand(module.bluetoothSerialBridgeProvider.get());
                builder.addCommand(module.sessionJsonHandlerProvider.get());
                builder.addCommand(module.sshJsonHandlerProvider.get());
                builder.addCommand(module.pathJsonHandlerProvider.get());
                builder.addCommand(module.profileRepository3Provider.get());
                // The snapshot is taken only after all twelve additions, so the Set given to
                // JsonParser holds whatever the builder kept from them.
                Set set = builder.snapshotCommands();

                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                LiveClientRegistry registry = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                SessionGroup sessionGroup = (SessionGroup) module.sessionGroupProvider.get();
                MailSessionManager mailSessions = (MailSessionManager) module.mailSessionManagerProvider.get();
                SftpStreamServer streamServer = (SftpStreamServer) module.sftpStreamServerProvider.get();
                StringSearch search = (StringSearch) module.stringSearchProvider.get();
                ThemeProvider themes = (ThemeProvider) module.themeProviderProvider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                ResourceStore resources = (ResourceStore) module.resourceStoreProvider.get();
                LocalSessionManager localSessions = (LocalSessionManager) module.localSessionManagerProvider.get();
                UiBus uiBus = (UiBus) module.uiBusProvider.get();
                TransportSelector transports = (TransportSelector) module.transportSelectorProvider.get();
                TerminalSessionStore terminalSessions = (TerminalSessionStore) module.terminalSessionStoreProvider.get();
                ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                RuleStore rules = (RuleStore) module.ruleStoreProvider.get();
                MailRuleRepository mailRules = (MailRuleRepository) module.mailRuleRepositoryProvider.get();
                MailWatcher mailWatcher = (MailWatcher) module.mailWatcherProvider.get();
                SmtpAccountStore smtp = (SmtpAccountStore) module.smtpAccountStoreProvider.get();
                ProfileGate profileGate = (ProfileGate) module.profileGateProvider.get();
                LogEntryWriter logWriter = (LogEntryWriter) module.logEntryWriterProvider.get();
                EventTracker events = (EventTracker) module.eventTrackerProvider.get();
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                UsbIpServer usbIp = (UsbIpServer) module.usbIpServerProvider.get();
                StateMachine stateMachine = (StateMachine) module.stateMachineProvider.get();
                HostRegistry hosts = (HostRegistry) module.hostRegistryProvider.get();
                UsbRedirServer usbRedir = (UsbRedirServer) module.usbRedirServerProvider.get();
                NotifyServerController notifyServer = (NotifyServerController) module.notifyServerControllerProvider.get();
                // flagHolderProvider is read as a SessionStore, the type case 119 builds with no
                // inputs. Cases 16 and 145 both cast it this way.
                SessionStore flags = (SessionStore) module.flagHolderProvider.get();
                WindowTouchInjector touchInjector = (WindowTouchInjector) module.windowTouchInjectorProvider.get();
                PolicyStore sessionHolder = (PolicyStore) module.sessionHolderProvider.get();
                KeyboardShortcuts shortcuts = (KeyboardShortcuts) module.keyboardShortcutsProvider.get();
                LocalStateHolder localState = (LocalStateHolder) module.localStateHolderProvider.get();
                ChatRepository chat = (ChatRepository) module.chatRepositoryProvider.get();
                TunnelResolver tunnels = (TunnelResolver) module.tunnelResolverProvider.get();
                McpDisabledToolsRepository disabledTools = (McpDisabledToolsRepository) module.mcpDisabledToolsRepositoryProvider.get();
                ConsentManager consent = (ConsentManager) module.consentManagerProvider.get();
                FileLoader files = (FileLoader) module.fileLoaderProvider.get();
                BitmapProcessor bitmaps = (BitmapProcessor) module.bitmapProcessorProvider.get();
                WirelessAdbBridge adb = (WirelessAdbBridge) module.wirelessAdbBridgeProvider.get();
                // The argument order must match JsonParser's parameter list. Several inputs, such
                // as AppSettingsStore and LiveClientRegistry, come from providers that other cases
                // also read, so this parser shares instances with those objects only if those
                // providers return shared ones.
                return new JsonParser(set, context, profiles, registry, sessionGroup, mailSessions,
                        streamServer, search, themes, settings, resources, localSessions, uiBus,
                        transports, terminalSessions, connectionLog, rules, mailRules, mailWatcher,
                        smtp, profileGate, logWriter, events, usbConnection, usbIp, stateMachine,
                        hosts, usbRedir, notifyServer, flags, touchInjector, sessionHolder,
                        shortcuts, localState, chat, tunnels, disabledTools, consent, files,
                        bitmaps, adb);
            }
            // All three inputs are fetched before any is null-checked, so every provider is asked
            // even if the first one returns null. The trailing byte 2 differs from the tags in
            // cases 85 and 96, while case 88 calls a four-argument JsonHandler constructor with no
            // tag.
            case 17: {
                TotpSecretRepository totpSecrets = (TotpSecretRepository) module.totpSecretRepositoryProvider.get();
                AgeIdentityRepository ageIdentities = (AgeIdentityRepository) module.ageIdentityRepositoryProvider.get();
                UiBus uiBus = (UiBus) module.uiBusProvider.get();
                totpSecrets.getClass();
                ageIdentities.getClass();
                uiBus.getClass();
                return new JsonHandler(totpSecrets, ageIdentities, uiBus, (byte) 2);
            }
            // The database's R() member and the Context also feed TotpSecretRepository2 in case
            // 28. Each case fetches the database again through the provider.
            case 18: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                TotpDao dao = database.R();
                SharedHelpers.checkProvidesNonNull(dao);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TotpSecretRepository(dao, context);
            }
            // The database's w() member feeds this AgeIdentityRepository and the TotpStore of case
            // 29, each paired with the Context.
            case 19: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                AppDependencies dependencies = database.w();
                SharedHelpers.checkProvidesNonNull(dependencies);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new AgeIdentityRepository(dependencies, context);
            }
            case 20:
                return new UiBus();

            // PreferenceBinder takes the same two types that case 7 combines into CallDispatcher,
            // a TunnelConfigStore and the CallDispatcher itself. Both are fetched and null-checked
            // before construction.
            case 21: {
                TunnelConfigStore tunnels = (TunnelConfigStore) module.tunnelConfigStoreProvider.get();
                CallDispatcher dispatcher = (CallDispatcher) module.callDispatcherProvider.get();
                tunnels.getClass();
                dispatcher.getClass();
                return new PreferenceBinder(tunnels, dispatcher);
            }
            // ServerContext is built twice. Here it is built from SshKeyRepository with byte 1;
            // case 31 builds it from the component's host key store with byte 0.
            case 22: {
                SshKeyRepository keys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                keys.getClass();
                return new ServerContext(keys, (byte) 1);
            }
            case 23: {
                // getKeyStore2() is a component getter also called in cases 25 and 133. This
                // repository additionally needs a CredentialExporter and HardwareSshKeys, the
                // types cases 24 and 30 build.
                KeyStore2 keyDao = module.getKeyStore2();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                CredentialExporter exporter = (CredentialExporter) module.credentialExporterProvider.get();
                HardwareSshKeys hardware = (HardwareSshKeys) module.hardwareSshKeysProvider.get();
                return new SshKeyRepository(keyDao, context, exporter, hardware);
            }
            // CredentialExporter gathers four stores, whose types cases 25, 27, 28 and 29
            // construct.
            case 24: {
                SshKeyRepository2 sshKeys = (SshKeyRepository2) module.sshKeyRepository2Provider.get();
                MailAccountRepository mailAccounts = (MailAccountRepository) module.mailAccountRepositoryProvider.get();
                TotpSecretRepository2 totpSecrets = (TotpSecretRepository2) module.totpSecretRepository2Provider.get();
                TotpStore totpStore = (TotpStore) module.totpStoreProvider.get();
                return new CredentialExporter(sshKeys, mailAccounts, totpSecrets, totpStore);
            }
            // The second SSH key repository reuses the component's getKeyStore2() store with the
            // Context and the PermissionBroker type of case 26.
            case 25: {
                KeyStore2 keyDao = module.getKeyStore2();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                PermissionBroker broker = (PermissionBroker) module.permissionBrokerProvider.get();
                return new SshKeyRepository2(keyDao, context, broker);
            }
            // PermissionBroker takes no inputs. Cases 25, 93, 113 and 165 read it back through
            // permissionBrokerProvider.
            case 26:
                return new PermissionBroker();

            case 27: {
                // getConnectionProfileDao() is a component getter shared with cases 37 and 133.
                ConnectionProfileDao profileDao = module.getConnectionProfileDao();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new MailAccountRepository(profileDao, context);
            }
            case 28: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                TotpDao dao = database.R();
                SharedHelpers.checkProvidesNonNull(dao);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TotpSecretRepository2(dao, context);
            }
            case 29: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                AppDependencies dependencies = database.w();
                SharedHelpers.checkProvidesNonNull(dependencies);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TotpStore(dependencies, context);
            }
            // HardwareSshKeys takes no inputs and is read back by cases 23, 88, 93 and 165.
            case 30:
                return new HardwareSshKeys();

            case 31:
                // getHostKeyStore() supplies the store directly from the component, as it does in
                // cases 42, 91 and 133.
                return new ServerContext(module.getHostKeyStore(), (byte) 0);

            case 32: {
                // SftpHandler receives the SuspendFlowHolder that case 33 builds from the
                // database's P() member. Cases 42, 133 and 152 read that holder too.
                SuspendFlowHolder suspendFlowHolder = (SuspendFlowHolder) module.suspendFlowHolderProvider.get();
                suspendFlowHolder.getClass();
                return new SftpHandler(suspendFlowHolder);
            }
            case 33: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                SftpBinding binding = database.P();
                SharedHelpers.checkProvidesNonNull(binding);
                return new SuspendFlowHolder(binding);
            }
            // SerialBridgeManager is built here from a file system factory, key stores, profiles
            // and a session group. Case 84 builds it from three session managers, so the two
            // indices produce differently wired objects of the same class. Here all four inputs
            // are fetched before any null check.
            case 34: {
                FileSystemFactory fileSystems = (FileSystemFactory) module.fileSystemFactoryProvider.get();
                KeyStoreRepository keyStores = (KeyStoreRepository) module.keyStoreRepositoryProvider.get();
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                SessionGroup sessionGroup = (SessionGroup) module.sessionGroupProvider.get();
                fileSystems.getClass();
                keyStores.getClass();
                profiles.getClass();
                sessionGroup.getClass();
                return new SerialBridgeManager(fileSystems, keyStores, profiles, sessionGroup);
            }
            case 35: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                // FileSystemFactory wraps only the Context. It is read back by cases 34, 73, 87
                // and 163.
                return new FileSystemFactory(context);
            }
            case 36: {
                // The database's Q() member is wrapped in KeyStoreRepository. Cases 34 and 133
                // read the result back.
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                KeyStoreDao keyStoreDao = database.Q();
                SharedHelpers.checkProvidesNonNull(keyStoreDao);
                return new KeyStoreRepository(keyStoreDao);
            }
            // ProfileRepository2 mixes a component getter, the database's S() member (the same one
            // case 6 uses), the ItemLocalizer type of case 38 and the Context. Many cases read it
            // through profileRepository2Provider, so its construction is reached from a large part
            // of the graph.
            case 37: {
                ConnectionProfileDao profileDao = module.getConnectionProfileDao();
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                DispatcherHolder dispatcherDao = database.S();
                SharedHelpers.checkProvidesNonNull(dispatcherDao);
                ItemLocalizer localizer = (ItemLocalizer) module.itemLocalizerProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new ProfileRepository2(profileDao, dispatcherDao, localizer, context);
            }
            // The database provider is read twice, once for each label source. If the provider
            // returned different databases on the two reads, the two sources would come from
            // different objects.
            case 38: {
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                PrimaryLabelSource primaryLabels = database.y();
                SharedHelpers.checkProvidesNonNull(primaryLabels);
                database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                SecondaryLabelSource secondaryLabels = database.z();
                SharedHelpers.checkProvidesNonNull(secondaryLabels);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new ItemLocalizer(primaryLabels, secondaryLabels, context);
            }
            // Wraps fourteen session and connection sources into a Set. Nine go into
            // ProviderAdapter with tags 0 to 8, each used once; four go into ServiceSource with
            // tags 0 to 3; and one goes into ProviderWrapper. That Set and the component's
            // getBuilderSet() together build the SessionGroup.
            case 39: {
                module.getClass();
                PathBuilder2 builder = new PathBuilder2(14, (byte) 5);
                EventTracker events = (EventTracker) module.eventTrackerProvider.get();
                events.getClass();
                // Each source is fetched, null-checked and wrapped at once, so a null stops the
                // build before later providers are asked. This differs from cases such as 99,
                // which fetch every input before checking any.
                builder.addCommand(new ServiceSource(events, (byte) 0));
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                liveClients.getClass();
                builder.addCommand(new ProviderAdapter(liveClients, (byte) 7));
                ConnectionRegistry connections = (ConnectionRegistry) module.connectionRegistryProvider.get();
                connections.getClass();
                builder.addCommand(new ProviderAdapter(connections, (byte) 6));
                SessionManager2 sessionManager = (SessionManager2) module.sessionManager2Provider.get();
                sessionManager.getClass();
                builder.addCommand(new ProviderAdapter(sessionManager, (byte) 5));
                ConnectionIdFactory connectionIds = (ConnectionIdFactory) module.connectionIdFactoryProvider.get();
                connectionIds.getClass();
                builder.addCommand(new ProviderAdapter(connectionIds, (byte) 2));
                BtSerialSessionManager btSerial = (BtSerialSessionManager) module.btSerialSessionManagerProvider.get();
                btSerial.getClass();
                builder.addCommand(new ProviderAdapter(btSerial, (byte) 1));
                BleSessionManager ble = (BleSessionManager) module.bleSessionManagerProvider.get();
                ble.getClass();
                builder.addCommand(new ProviderAdapter(ble, (byte) 0));
                TerminalRegistry terminals = (TerminalRegistry) module.terminalRegistryProvider.get();
                terminals.getClass();
                builder.addCommand(new ProviderAdapter(terminals, (byte) 8));
                LocalSessionManager manager = (LocalSessionManager) module.localSessionManagerProvider.get();
                manager.getClass();
                builder.addCommand(new ProviderAdapter(manager, (byte) 4));
                ProxyRegistry proxies = (ProxyRegistry) module.proxyRegistryProvider.get();
                proxies.getClass();
                builder.addCommand(new ProviderAdapter(proxies, (byte) 3));
                ConnectionManager connectionManager = (ConnectionManager) module.connectionManagerProvider.get();
                connectionManager.getClass();
                builder.addCommand(new ServiceSource(connectionManager, (byte) 3));
                MailSessionManager mailSessions = (MailSessionManager) module.mailSessionManagerProvider.get();
                mailSessions.getClass();
                builder.addCommand(new ServiceSource(mailSessions, (byte) 1));
                ChatRepository chat = (ChatRepository) module.chatRepositoryProvider.get();
                chat.getClass();
                builder.addCommand(new ServiceSource(chat, (byte) 2));
                AliasResolver aliases = (AliasResolver) module.aliasResolverProvider.get();
                aliases.getClass();
                builder.addCommand(new ProviderWrapper(aliases));
                // The snapshot is taken only after the fourteenth addition. In both PathBuilder2
                // uses in this file, the first constructor argument equals the number of
                // additions.
                Set set = builder.snapshotCommands();
                // getBuilderSet() is a component method. Its Set is passed to SessionGroup
                // alongside the wrapped sources; this case does not merge the two.
                Set builderSet = module.getBuilderSet();
                return new SessionGroup(set, builderSet);
            }
            case 40:
                // EventTracker takes no inputs. Cases 16, 39 and 99 read it back.
                return new EventTracker();

            case 41: {
                // LiveClientRegistry needs the HostKeyPrompter, ConnectionLogRepository and
                // EventBus types that cases 42, 43 and 44 build. More than a dozen cases read it
                // back.
                HostKeyPrompter hostKeyPrompter = (HostKeyPrompter) module.hostKeyPrompterProvider.get();
                ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                EventBus eventBus = (EventBus) module.eventBusProvider.get();
                return new LiveClientRegistry(hostKeyPrompter, connectionLog, eventBus);
            }
            case 42: {
                // The prompter pairs the component's host key store with the SuspendFlowHolder
                // type of case 33. Cases 41, 89 and 121 read it back.
                HostKeyStore hostKeys = module.getHostKeyStore();
                SuspendFlowHolder suspendFlowHolder = (SuspendFlowHolder) module.suspendFlowHolderProvider.get();
                return new HostKeyPrompter(hostKeys, suspendFlowHolder);
            }
            case 43: {
                // The database's C() member and AppSettingsStore build the connection log. Cases
                // 16, 41, 53, 60, 73, 99, 121 and 161 read it back.
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                ConnectionLogDatabase logDatabase = database.C();
                SharedHelpers.checkProvidesNonNull(logDatabase);
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                return new ConnectionLogRepository(logDatabase, settings);
            }
            case 44:
                // EventBus takes no inputs and is read by cases 41 and 145.
                return new EventBus();

            case 45: {
                // ConnectionRegistry and the PortForwardManager of case 47 both take a
                // PathResolver. This case also takes the PortForwardManager itself.
                PathResolver pathResolver = (PathResolver) module.pathResolverProvider.get();
                PortForwardManager portForwards = (PortForwardManager) module.portForwardManagerProvider.get();
                return new ConnectionRegistry(pathResolver, portForwards);
            }
            case 46:
                return new NativeReticulumTransport();

            case 47: {
                PathResolver pathResolver = (PathResolver) module.pathResolverProvider.get();
                return new PortForwardManager(pathResolver);
            }
            case 48: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                // Cases 48 to 52 each wrap only the Context. Their five types are all among the
                // sources case 39 wraps into the SessionGroup.
                return new SessionManager2(context);
            }
            case 49: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new ConnectionIdFactory(context);
            }
            case 50: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new BtSerialSessionManager(context);
            }
            case 51: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new BleSessionManager(context);
            }
            case 52: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TerminalRegistry(context);
            }
            case 53: {
                // LocalSessionManager takes the Context and ten provider-backed inputs. Among them
                // are the ProotManager of case 54, the DesktopManager of case 58 and the desktop
                // launcher and repository of cases 61 and 62.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProotManager manager = (ProotManager) module.prootManagerProvider.get();
                DesktopManager desktopManager = (DesktopManager) module.desktopManagerProvider.get();
                DesktopLauncher desktopLauncher = (DesktopLauncher) module.desktopLauncherProvider.get();
                DesktopRepository desktopRepository = (DesktopRepository) module.desktopRepositoryProvider.get();
                GuestRecipeRepository repository = (GuestRecipeRepository) module.guestRecipeRepositoryProvider.get();
                AudioBridge audioBridge = (AudioBridge) module.audioBridgeProvider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                PtyShellFactory ptyShells = (PtyShellFactory) module.ptyShellFactoryProvider.get();
                NotifyServerController notifyServer = (NotifyServerController) module.notifyServerControllerProvider.get();
                return new LocalSessionManager(context, manager, desktopManager, desktopLauncher, desktopRepository,
                        repository, audioBridge, settings, connectionLog, ptyShells, notifyServer);
            }
            case 54:
                // ProotManager takes the LogEntryWriter and ShizukuBridge types that cases 55 and
                // 56 build. ShizukuBridge in turn takes the PtyShellFactory that case 57
                // constructs from the Context. ProotManager is read again by cases 53, 58, 61, 62,
                // 64 and 79.
                return new ProotManager(
                        ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule),
                        (LogEntryWriter) module.logEntryWriterProvider.get(),
                        (ShizukuBridge) module.shizukuBridgeProvider.get());

            case 55: {
                // The database's L() member is paired with AppSettingsStore for the log writer
                // that cases 16 and 54 read.
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                LogDao logDao = database.L();
                SharedHelpers.checkProvidesNonNull(logDao);
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                return new LogEntryWriter(logDao, settings);
            }
            case 56: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                PtyShellFactory ptyShells = (PtyShellFactory) module.ptyShellFactoryProvider.get();
                return new ShizukuBridge(context, ptyShells);
            }
            case 57: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new PtyShellFactory(context);
            }
            case 58: {
                // The component's desktopServiceProvider is passed as a ServiceProvider without
                // calling get(). DesktopManager therefore receives the provider itself and obtains
                // its object only if it calls get() later.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProotManager manager = (ProotManager) module.prootManagerProvider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                ServiceProvider provider = module.desktopServiceProvider;
                return new DesktopManager(context, manager, settings, provider);
            }
            case 59:
                // UmlDesktop takes the ProxyRegistry of case 60 and the DesktopManager of case 58,
                // both through providers.
                return new UmlDesktop(
                        (ProxyRegistry) module.proxyRegistryProvider.get(),
                        (DesktopManager) module.desktopManagerProvider.get());

            case 60: {
                // ProxyRegistry takes the Context and the connection log. Cases 39, 59 and 81 read
                // it back.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                return new ProxyRegistry(context, connectionLog);
            }
            case 61: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProotManager manager = (ProotManager) module.prootManagerProvider.get();
                return new DesktopLauncher(context, manager);
            }
            case 62: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProotManager manager = (ProotManager) module.prootManagerProvider.get();
                return new DesktopRepository(context, manager);
            }
            case 63:
                return new GuestRecipeRepository(
                        ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule));

            case 64: {
                // AudioBridge takes the Context, the ProotManager and AppSettingsStore. It is one
                // of the ten provider inputs of LocalSessionManager in case 53.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProotManager manager = (ProotManager) module.prootManagerProvider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                return new AudioBridge(context, manager, settings);
            }
            case 65: {
                // NotifyServerController takes the NotificationHelper that case 66 builds from the
                // Context. Cases 16 and 53 read the controller back.
                NotificationHelper notifications = (NotificationHelper) module.notificationHelperProvider.get();
                return new NotifyServerController(notifications);
            }
            case 66: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new NotificationHelper(context);
            }
            case 67:
                return new ConnectionManager();

            case 68: {
                // Builds a map with exactly two entries, keyed by EngineKey.PROTON and
                // EngineKey.IMAP; the 2 given to MapBuilder equals that count. MailSessionManager
                // receives only this map, so another engine would need another put here and a
                // matching provider on the component.
                module.getClass();
                MapBuilder mapBuilder = new MapBuilder(2);
                mapBuilder.put(EngineKey.PROTON, module.protonMailProvider.get());
                mapBuilder.put(EngineKey.IMAP, module.imapAccountsProvider.get());
                Map map = mapBuilder.build();
                return new MailSessionManager(map);
            }
            case 69:
                return new ProtonMailStub();

            case 70:
                return new ImapAccounts();

            case 71: {
                // ChatRepository takes the ChatClient that case 72 builds with no inputs. Cases 16
                // and 39 read the repository back.
                ChatClient chatClient = (ChatClient) module.chatClientProvider.get();
                return new ChatRepository(chatClient);
            }
            case 72:
                return new ChatClient();

            case 73: {
                // AliasResolver takes the FileSystemFactory, the Context and the connection log.
                // Case 39 wraps it in ProviderWrapper, and case 87 passes it to TransportSelector.
                FileSystemFactory fileSystems = (FileSystemFactory) module.fileSystemFactoryProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                return new AliasResolver(fileSystems, context, connectionLog);
            }
            case 74: {
                // Fetches eight inputs, then null-checks all eight in the same order before
                // constructing. Their types are built by cases 75, 77, 78, 81, 82 and 83, together
                // with AppSettingsStore and the LocalSessionManager of case 53.
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                UsbIpServer usbIp = (UsbIpServer) module.usbIpServerProvider.get();
                StateMachine stateMachine = (StateMachine) module.stateMachineProvider.get();
                UmlRecoveryManager umlRecovery = (UmlRecoveryManager) module.umlRecoveryManagerProvider.get();
                HostRegistry hosts = (HostRegistry) module.hostRegistryProvider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                LocalSessionManager manager = (LocalSessionManager) module.localSessionManagerProvider.get();
                UsbRedirServer usbRedir = (UsbRedirServer) module.usbRedirServerProvider.get();
                usbConnection.getClass();
                usbIp.getClass();
                stateMachine.getClass();
                umlRecovery.getClass();
                hosts.getClass();
                settings.getClass();
                manager.getClass();
                usbRedir.getClass();
                return new DataStore(usbConnection, usbIp, stateMachine, umlRecovery, hosts, settings, manager,
                        usbRedir);
            }
            case 75: {
                // UsbConnection takes the Context and the PhoneLinkSource of case 76. Most
                // USB-related cases, 74 and 77 to 83 among them, read it back.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                PhoneLinkSource phoneLinks = (PhoneLinkSource) module.phoneLinkSourceProvider.get();
                return new UsbConnection(context, phoneLinks);
            }
            case 76:
                // PhoneLinkSource takes no inputs. Cases 75 and 92 read it back.
                return new PhoneLinkSource();

            case 77: {
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                return new UsbIpServer(usbConnection);
            }
            case 78: {
                // StateMachine draws on eight inputs: USB, profile, key, UI and client objects,
                // plus the SessionCache and UsbMountCorrelator types that cases 79 and 80 build.
                SessionCache sessionCache = (SessionCache) module.sessionCacheProvider.get();
                UsbIpServer usbIp = (UsbIpServer) module.usbIpServerProvider.get();
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                UiBus uiBus = (UiBus) module.uiBusProvider.get();
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                UsbMountCorrelator mountCorrelator = (UsbMountCorrelator) module.usbMountCorrelatorProvider.get();
                return new StateMachine(sessionCache, usbIp, usbConnection, profiles, sshKeys, uiBus, liveClients,
                        mountCorrelator);
            }
            case 79: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProotManager manager = (ProotManager) module.prootManagerProvider.get();
                return new SessionCache(context, manager);
            }
            case 80: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new UsbMountCorrelator(context);
            }
            case 81: {
                // UmlRecoveryManager combines the USB connection, the ProxyRegistry and
                // ProfileRepository2. Case 74 passes it to DataStore.
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                ProxyRegistry proxies = (ProxyRegistry) module.proxyRegistryProvider.get();
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                return new UmlRecoveryManager(usbConnection, proxies, profiles);
            }
            case 82: {
                // Cases 82 and 83 each take only the UsbConnection provider.
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                return new HostRegistry(usbConnection);
            }
            case 83: {
                UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                return new UsbRedirServer(usbConnection);
            }
            case 84: {
                // This is the second SerialBridgeManager constructor, fed by the three session
                // managers of cases 50 to 52, which are fetched before being null-checked.
                BtSerialSessionManager btSerial = (BtSerialSessionManager) module.btSerialSessionManagerProvider.get();
                BleSessionManager ble = (BleSessionManager) module.bleSessionManagerProvider.get();
                TerminalRegistry terminals = (TerminalRegistry) module.terminalRegistryProvider.get();
                btSerial.getClass();
                ble.getClass();
                terminals.getClass();
                return new SerialBridgeManager(btSerial, ble, terminals);
            }
            case 85: {
                // This JsonHandler is tagged 1. Its inputs are the SessionGroup, PathRepository
                // and TransportSelector types of cases 39, 86 and 87.
                SessionGroup sessionGroup = (SessionGroup) module.sessionGroupProvider.get();
                PathRepository paths = (PathRepository) module.pathRepositoryProvider.get();
                TransportSelector transports = (TransportSelector) module.transportSelectorProvider.get();
                sessionGroup.getClass();
                paths.getClass();
                transports.getClass();
                return new JsonHandler(sessionGroup, paths, transports, (byte) 1);
            }
            case 86: {
                // PathRepository wraps the database's T() member. Cases 85, 96, 97, 130 and 133
                // read it back.
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                ProfileRepository profileRepository = database.T();
                SharedHelpers.checkProvidesNonNull(profileRepository);
                return new PathRepository(profileRepository);
            }
            case 87: {
                // TransportSelector takes ten inputs: nine from providers, with the Context last.
                // Cases 16, 85, 134, 150 and 163 read it back.
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                SessionManager2 sessionManager = (SessionManager2) module.sessionManager2Provider.get();
                ConnectionIdFactory connectionIds = (ConnectionIdFactory) module.connectionIdFactoryProvider.get();
                ConnectionManager connectionManager = (ConnectionManager) module.connectionManagerProvider.get();
                AliasResolver aliases = (AliasResolver) module.aliasResolverProvider.get();
                ConnectionRegistry connections = (ConnectionRegistry) module.connectionRegistryProvider.get();
                PathResolver pathResolver = (PathResolver) module.pathResolverProvider.get();
                FileSystemFactory fileSystems = (FileSystemFactory) module.fileSystemFactoryProvider.get();
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new TransportSelector(liveClients, sessionManager, connectionIds, connectionManager, aliases,
                        connections, pathResolver, fileSystems, profiles, context);
            }
            case 88: {
                // The only JsonHandler built without a trailing byte tag. This four-argument form
                // takes SSH keys, the HeadlessSshExec of case 89, HardwareSshKeys and the
                // BiometricAuthenticator of case 95.
                SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                HeadlessSshExec sshExec = (HeadlessSshExec) module.headlessSshExecProvider.get();
                HardwareSshKeys hardwareKeys = (HardwareSshKeys) module.hardwareSshKeysProvider.get();
                BiometricAuthenticator biometrics = (BiometricAuthenticator) module.biometricAuthenticatorProvider.get();
                sshKeys.getClass();
                sshExec.getClass();
                hardwareKeys.getClass();
                biometrics.getClass();
                return new JsonHandler(sshKeys, sshExec, hardwareKeys, biometrics);
            }
            case 89: {
                // HeadlessSshExec takes nine provider inputs. They include the
                // SshIdentityRepository of case 90 and the HostRediscoverer, HttpClient2,
                // SignatureFactory and TunnelResolver of cases 91 to 94. Cases 88 and 99 read it
                // back.
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                SshIdentityRepository identities = (SshIdentityRepository) module.sshIdentityRepositoryProvider.get();
                HostKeyPrompter hostKeyPrompter = (HostKeyPrompter) module.hostKeyPrompterProvider.get();
                HostRediscoverer rediscoverer = (HostRediscoverer) module.hostRediscovererProvider.get();
                HttpClient2 httpClient = (HttpClient2) module.httpClient2Provider.get();
                SignatureFactory signatures = (SignatureFactory) module.signatureFactoryProvider.get();
                TunnelResolver tunnelResolver = (TunnelResolver) module.tunnelResolverProvider.get();
                return new HeadlessSshExec(profiles, liveClients, sshKeys, identities, hostKeyPrompter, rediscoverer,
                        httpClient, signatures, tunnelResolver);
            }
            case 90: {
                // The identity repository receives the database's M() member, the component's
                // getContext2() value (also used in case 133) and the application Context.
                HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                database.getClass();
                SshIdentityDao identityDao = database.M();
                SharedHelpers.checkProvidesNonNull(identityDao);
                Context2 context2 = module.getContext2();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new SshIdentityRepository(identityDao, context2, context);
            }
            case 91: {
                HostKeyStore hostKeys = module.getHostKeyStore();
                // HostRediscoverer combines the component's host key store with
                // ProfileRepository2.
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                return new HostRediscoverer(hostKeys, profiles);
            }
            case 92: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                PhoneLinkSource phoneLinks = (PhoneLinkSource) module.phoneLinkSourceProvider.get();
                return new HttpClient2(context, phoneLinks);
            }
            case 93: {
                HardwareSshKeys hardwareKeys = (HardwareSshKeys) module.hardwareSshKeysProvider.get();
                // SignatureFactory takes HardwareSshKeys and PermissionBroker. Cases 89 and 121
                // read it back.
                PermissionBroker broker = (PermissionBroker) module.permissionBrokerProvider.get();
                return new SignatureFactory(hardwareKeys, broker);
            }
            case 94: {
                // TunnelResolver takes only the CallDispatcher. It is read back by cases 16, 89
                // and 121.
                CallDispatcher dispatcher = (CallDispatcher) module.callDispatcherProvider.get();
                return new TunnelResolver(dispatcher);
            }
            case 95: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                return new BiometricAuthenticator(context);
            }
            case 96: {
                // This JsonHandler is tagged 4. It is built from PathRepository, the PathChecker
                // of case 97 and AppSettingsStore, fetched first and null-checked afterwards.
                PathRepository paths = (PathRepository) module.pathRepositoryProvider.get();
                PathChecker pathChecker = (PathChecker) module.pathCheckerProvider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                paths.getClass();
                pathChecker.getClass();
                settings.getClass();
                return new JsonHandler(paths, pathChecker, settings, (byte) 4);
            }
            case 97: {
                PathRepository paths = (PathRepository) module.pathRepositoryProvider.get();
                // PathChecker takes the ProfileResolver that case 98 builds, along with path,
                // profile, UI and client objects.
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                UiBus uiBus = (UiBus) module.uiBusProvider.get();
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                ProfileResolver profileResolver = (ProfileResolver) module.profileResolverProvider.get();
                return new PathChecker(paths, profiles, uiBus, liveClients, profileResolver);
            }
            case 98: {
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                return new ProfileResolver(liveClients, profiles, settings);
            }
            case 99: {
                // Twenty inputs are fetched first and only then null-checked in the same order.
                // Every provider is therefore asked before a null from any of them stops
                // construction, and ProfileRepository3 receives them in that order.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                PortForwardRules forwardRules = (PortForwardRules) module.portForwardRulesProvider.get();
                LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                SessionGroup sessionGroup = (SessionGroup) module.sessionGroupProvider.get();
                ConnectionRegistry connections = (ConnectionRegistry) module.connectionRegistryProvider.get();
                PortForwardManager portForwards = (PortForwardManager) module.portForwardManagerProvider.get();
                UiBus uiBus = (UiBus) module.uiBusProvider.get();
                TunnelConfigStore tunnelStore = (TunnelConfigStore) module.tunnelConfigStoreProvider.get();
                CallDispatcher dispatcher = (CallDispatcher) module.callDispatcherProvider.get();
                TerminalSessionStore terminalSessions = (TerminalSessionStore) module.terminalSessionStoreProvider.get();
                SuspendLauncher suspendLauncher = (SuspendLauncher) module.suspendLauncherProvider.get();
                IpAddressFetcher ipFetcher = (IpAddressFetcher) module.ipAddressFetcherProvider.get();
                ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                EventTracker events = (EventTracker) module.eventTrackerProvider.get();
                ConnectionToolState stateHolder = (ConnectionToolState) module.stateHolderProvider.get();
                HeadlessSshExec sshExec = (HeadlessSshExec) module.headlessSshExecProvider.get();
                TerminalMarker terminalMarker = (TerminalMarker) module.terminalMarkerProvider.get();
                FlowHolder flowHolder = (FlowHolder) module.flowHolderProvider.get();

                // A null here throws NullPointerException at once, so a missing dependency fails
                // during this build rather than later inside ProfileRepository3.
                context.getClass();
                profiles.getClass();
                forwardRules.getClass();
                liveClients.getClass();
                sessionGroup.getClass();
                connections.getClass();
                portForwards.getClass();
                uiBus.getClass();
                tunnelStore.getClass();
                dispatcher.getClass();
                terminalSessions.getClass();
                suspendLauncher.getClass();
                ipFetcher.getClass();
                connectionLog.getClass();
                sshKeys.getClass();
                events.getClass();
                stateHolder.getClass();
                sshExec.getClass();
                terminalMarker.getClass();
                flowHolder.getClass();
                return new ProfileRepository3(context, profiles, forwardRules, liveClients, sessionGroup, connections,
                        portForwards, uiBus, tunnelStore, dispatcher, terminalSessions, suspendLauncher, ipFetcher,
                        connectionLog, sshKeys, events, stateHolder, sshExec, terminalMarker, flowHolder);
            }
            default:
                // create() has a case for each index from 0 to 99. Anything else arriving here,
                // such as -5 passed on by get() or a direct call with 120, throws with the
                // offending index.
                throw new AssertionError(index);
        }
    }

    @Override
    public final Object get() {
        short index = this.index;
        // Indices 0-99 are built in create(), 100-199 here
        int group = index / 100;
        if (group != 0) {
            if (group != 1) {
                // This is reached by any group other than 0 or 1, such as 250, or the -25536 that
                // 40000 becomes after the constructor's cast.
                throw new AssertionError(index);
            }

            HavenAppComponent module = this.module;
            // Cases run from 100 to 168 without gaps. Indices 169 to 199 pass the group test but
            // reach the default branch.
            switch (index) {
                case 100: {
                    // The database's K() member is wrapped in PortForwardRules, which case 99
                    // reads. Case 133 passes the same member straight to TerminalController.
                    HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    ModeCodec codec = database.K();
                    SharedHelpers.checkProvidesNonNull(codec);
                    return new PortForwardRules(codec);
                }
                // Cases 101 to 106 take no inputs. Each of their types is among the twenty inputs
                // of ProfileRepository3 in case 99.
                case 101:
                    return new TerminalSessionStore();

                case 102:
                    return new SuspendLauncher();

                case 103:
                    return new IpAddressFetcher();

                case 104:
                    return new ConnectionToolState();

                case 105:
                    return new TerminalMarker();

                case 106:
                    return new FlowHolder();

                case 107:
                    return new SftpStreamServer();

                case 108: {
                    // StringSearch takes the Context and the ThemeProvider that case 109 builds
                    // from the Context alone. Case 16 reads both.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    ThemeProvider themes = (ThemeProvider) module.themeProviderProvider.get();
                    return new StringSearch(context, themes);
                }
                case 109: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new ThemeProvider(context);
                }
                case 110: {
                    // ResourceStore pairs the Context with AppSettingsStore and is one of the
                    // JsonParser inputs in case 16.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    return new ResourceStore(context, settings);
                }
                case 111:
                    return new RuleStore();

                case 112: {
                    // Four database members, F, I, G and H, are read in that order, each after
                    // fetching and null-checking the database again. They are passed to
                    // MailRuleRepository in the same order, so it is the argument order, not the
                    // local names, that decides which member fills which parameter.
                    HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    MailDatabase mailAccountDao = database.F();
                    SharedHelpers.checkProvidesNonNull(mailAccountDao);
                    database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    MailClient mailFolderDao = database.I();
                    SharedHelpers.checkProvidesNonNull(mailFolderDao);
                    database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    ConfigHolder3 configHolder = database.G();
                    SharedHelpers.checkProvidesNonNull(configHolder);
                    database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    CoroutineDispatchers mailLabelDao = database.H();
                    SharedHelpers.checkProvidesNonNull(mailLabelDao);
                    return new MailRuleRepository(mailAccountDao, mailFolderDao, configHolder, mailLabelDao);
                }
                case 113: {
                    // MailWatcher combines the rule repository with the RemoteCatalogClient,
                    // MailHeaderStore and MailAccountStore types of cases 114 to 116, the
                    // MailSessionManager of case 68 and three shared stores.
                    MailRuleRepository mailRules = (MailRuleRepository) module.mailRuleRepositoryProvider.get();
                    RemoteCatalogClient catalogClient = (RemoteCatalogClient) module.remoteCatalogClientProvider.get();
                    MailHeaderStore headerStore = (MailHeaderStore) module.mailHeaderStoreProvider.get();
                    MailSessionManager mailSessions = (MailSessionManager) module.mailSessionManagerProvider.get();
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    PermissionBroker broker = (PermissionBroker) module.permissionBrokerProvider.get();
                    MailAccountStore mailAccounts = (MailAccountStore) module.mailAccountStoreProvider.get();
                    return new MailWatcher(mailRules, catalogClient, headerStore, mailSessions, settings, broker,
                            mailAccounts);
                }
                case 114: {
                    MailSessionManager mailSessions = (MailSessionManager) module.mailSessionManagerProvider.get();
                    return new RemoteCatalogClient(mailSessions);
                }
                case 115: {
                    // lazyDependencyProvider is wrapped by LazyRef.of instead of being read with
                    // get(), so this case makes no get() call on it. Case 168 wraps the same
                    // provider the same way.
                    LazyRef lazyDependency = LazyRef.of(module.lazyDependencyProvider);
                    MailSessionManager mailSessions = (MailSessionManager) module.mailSessionManagerProvider.get();
                    MailRuleRepository mailRules = (MailRuleRepository) module.mailRuleRepositoryProvider.get();
                    MailAccountStore mailAccounts = (MailAccountStore) module.mailAccountStoreProvider.get();
                    return new MailHeaderStore(lazyDependency, mailSessions, mailRules, mailAccounts);
                }
                case 116: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    // MailAccountStore takes the Context and the rule repository. Cases 113 and
                    // 115 read it back.
                    MailRuleRepository mailRules = (MailRuleRepository) module.mailRuleRepositoryProvider.get();
                    return new MailAccountStore(context, mailRules);
                }
                case 117:
                    return new SmtpAccountStore();

                case 118: {
                    Object companion = ProfileGate.Companion;
                    // ProfileGate and the WindowTouchInjector of case 120 both take
                    // ConsentManager, the type case 5 builds with no inputs.
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    ConsentManager consent = (ConsentManager) module.consentManagerProvider.get();
                    return new ProfileGate(liveClients, consent);
                }
                case 119:
                    return new SessionStore();

                case 120: {
                    ConsentManager consent = (ConsentManager) module.consentManagerProvider.get();
                    return new WindowTouchInjector(consent);
                }
                case 121: {
                    // KeyboardShortcuts takes twelve provider inputs. Many of them (profiles,
                    // identities, SSH keys, the host key prompter, HttpClient2, SignatureFactory
                    // and TunnelResolver) also feed HeadlessSshExec in case 89.
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    SshIdentityRepository identities = (SshIdentityRepository) module.sshIdentityRepositoryProvider.get();
                    SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    HostKeyPrompter hostKeyPrompter = (HostKeyPrompter) module.hostKeyPrompterProvider.get();
                    ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                    DesktopRepository desktopRepository = (DesktopRepository) module.desktopRepositoryProvider.get();
                    HttpClient2 httpClient = (HttpClient2) module.httpClient2Provider.get();
                    SignatureFactory signatures = (SignatureFactory) module.signatureFactoryProvider.get();
                    TunnelResolver tunnelResolver = (TunnelResolver) module.tunnelResolverProvider.get();
                    WirelessAdbBridge adbBridge = (WirelessAdbBridge) module.wirelessAdbBridgeProvider.get();
                    return new KeyboardShortcuts(profiles, identities, sshKeys, liveClients, settings, hostKeyPrompter,
                            connectionLog, desktopRepository, httpClient, signatures, tunnelResolver, adbBridge);
                }
                case 122: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    // WirelessAdbBridge wraps only the Context. Cases 16 and 121 read it back.
                    return new WirelessAdbBridge(context);
                }
                case 123: {
                    // McpDisabledToolsRepository takes a FlowSource, the same provider that case 1
                    // gives AppSettingsStore and that case 133 reads.
                    FlowSource flowSource = (FlowSource) module.flowSourceProvider.get();
                    return new McpDisabledToolsRepository(flowSource);
                }
                case 124: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    return new FileLoader(context, settings);
                }
                case 125: {
                    // engineFactoryProvider's value is cast to EngineProvider, while case 127
                    // constructs an EngineFactory. Whatever that provider returns must pass this
                    // cast, or it throws ClassCastException.
                    ModelSource models = (ModelSource) module.modelSourceProvider.get();
                    EngineProvider engines = (EngineProvider) module.engineFactoryProvider.get();
                    return new BitmapProcessor(models, engines);
                }
                case 126: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new ModelSource(context);
                }
                case 127:
                    return new EngineFactory();

                case 128: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    // TlsCertificateManager wraps only the Context and is the last input of
                    // AgentContext in case 0.
                    return new TlsCertificateManager(context);
                }
                case 129: {
                    // ClipboardSync gathers the client registry, profiles, settings and the
                    // LocalStateHolder of case 13.
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    LocalStateHolder localState = (LocalStateHolder) module.localStateHolderProvider.get();
                    return new ClipboardSync(liveClients, profiles, settings, localState);
                }
                case 130: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    PathRepository paths = (PathRepository) module.pathRepositoryProvider.get();
                    return new ClipboardRouter(context, profiles, paths);
                }
                case 131:
                    // Passes this provider itself, so the ProviderFactory keeps a reference back
                    // to this instance, whose index is 131. Cases 135 and 136 do the same with
                    // tags 1 and 2.
                    return new ProviderFactory(this, (byte) 0);

                case 132: {
                    // BackupPusher needs the TerminalController of case 133 and the
                    // CommandDispatcher of case 134.
                    TerminalController terminalController = (TerminalController) module.terminalControllerProvider.get();
                    CommandDispatcher commandDispatcher = (CommandDispatcher) module.commandDispatcherProvider.get();
                    return new BackupPusher(terminalController, commandDispatcher);
                }
                case 133: {
                    // TerminalController takes eighteen inputs: four component getters
                    // (getConnectionProfileDao, getContext2, getKeyStore2, getHostKeyStore),
                    // provider reads, and two database members, K() and E().
                    Object companion = TerminalController.Companion;
                    ConnectionProfileDao profileDao = module.getConnectionProfileDao();
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    Context2 context2 = module.getContext2();
                    KeyStore2 keyDao = module.getKeyStore2();
                    SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                    HostKeyStore hostKeys = module.getHostKeyStore();
                    HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    ModeCodec codec = database.K();
                    SharedHelpers.checkProvidesNonNull(codec);
                    TunnelConfigStore tunnelStore = (TunnelConfigStore) module.tunnelConfigStoreProvider.get();
                    SshIdentityRepository identities = (SshIdentityRepository) module.sshIdentityRepositoryProvider.get();
                    TotpSecretRepository totpSecrets = (TotpSecretRepository) module.totpSecretRepositoryProvider.get();
                    FlowSource flowSource = (FlowSource) module.flowSourceProvider.get();
                    ItemLocalizer localizer = (ItemLocalizer) module.itemLocalizerProvider.get();
                    AgeIdentityRepository ageIdentities = (AgeIdentityRepository) module.ageIdentityRepositoryProvider.get();
                    PathRepository paths = (PathRepository) module.pathRepositoryProvider.get();
                    KeyStoreRepository keyStores = (KeyStoreRepository) module.keyStoreRepositoryProvider.get();
                    SuspendFlowHolder suspendFlowHolder = (SuspendFlowHolder) module.suspendFlowHolderProvider.get();
                    // The database is fetched from the provider again rather than reusing the
                    // earlier local, and is null-checked before its E() member is read.
                    database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    IdentityRepository identityRepository = database.E();
                    SharedHelpers.checkProvidesNonNull(identityRepository);
                    MailRuleRepository mailRules = (MailRuleRepository) module.mailRuleRepositoryProvider.get();
                    return new TerminalController(profileDao, profiles, context2, keyDao, sshKeys, hostKeys, codec,
                            tunnelStore, identities, totpSecrets, flowSource, localizer, ageIdentities, paths,
                            keyStores, suspendFlowHolder, identityRepository, mailRules);
                }
                case 134: {
                    // CommandDispatcher and the StepProcessor of case 150 each wrap only the
                    // TransportSelector.
                    TransportSelector transports = (TransportSelector) module.transportSelectorProvider.get();
                    return new CommandDispatcher(transports);
                }
                case 135:
                    return new ProviderFactory(this, (byte) 1);

                case 136:
                    return new ProviderFactory(this, (byte) 2);

                case 137: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new PermissionHelper(context);
                }
                case 138: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                    return new RemoteLoader(context, settings, profiles, sshKeys);
                }
                case 139: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    return new CredentialHelper(context, settings);
                }
                case 140: {
                    // NotificationState takes the CallbackRegistry that case 141 constructs with
                    // no inputs, along with clients, profiles, the Context, settings and terminal
                    // sessions.
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    TerminalSessionStore terminalSessions = (TerminalSessionStore) module.terminalSessionStoreProvider.get();
                    CallbackRegistry callbacks = (CallbackRegistry) module.callbackRegistryProvider.get();
                    return new NotificationState(liveClients, profiles, context, settings, terminalSessions, callbacks);
                }
                case 141:
                    return new CallbackRegistry();

                case 142: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    // The FileLoader is passed as a LazyRef over fileLoaderProvider, while case 16
                    // reads the same provider with get(). Here the notifier receives only the
                    // wrapper.
                    LazyRef fileLoader = LazyRef.of(module.fileLoaderProvider);
                    return new UpdateNotifier(context, fileLoader);
                }
                case 143: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    // PortForwardManager2 takes the Context and the CallDispatcher.
                    CallDispatcher dispatcher = (CallDispatcher) module.callDispatcherProvider.get();
                    return new PortForwardManager2(context, dispatcher);
                }
                case 144: {
                    // ProfileMigrator and the DesktopSessionRepository of case 145 both take
                    // LocalSessionManager and AppSettingsStore. Case 145 adds the session flags
                    // and the EventBus.
                    LocalSessionManager manager = (LocalSessionManager) module.localSessionManagerProvider.get();
                    DesktopRepository desktopRepository = (DesktopRepository) module.desktopRepositoryProvider.get();
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    return new ProfileMigrator(manager, desktopRepository, settings);
                }
                case 145: {
                    AppSettingsStore settings = (AppSettingsStore) module.appSettingsStoreProvider.get();
                    LocalSessionManager manager = (LocalSessionManager) module.localSessionManagerProvider.get();
                    SessionStore flags = (SessionStore) module.flagHolderProvider.get();
                    EventBus eventBus = (EventBus) module.eventBusProvider.get();
                    return new DesktopSessionRepository(settings, manager, flags, eventBus);
                }
                case 146:
                    return new SecureStorage();

                case 147:
                    return new TaskRegistry();

                case 148: {
                    UiBus uiBus = (UiBus) module.uiBusProvider.get();
                    // TerminalSessionRepository pairs the UI bus with the client registry.
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    return new TerminalSessionRepository(uiBus, liveClients);
                }
                case 149:
                    return new ExclusiveRunner2();

                case 150: {
                    TransportSelector transports = (TransportSelector) module.transportSelectorProvider.get();
                    return new StepProcessor(transports);
                }
                case 151: {
                    // The handle is assigned before the slot is returned, so callers never receive
                    // this slot without its DefaultValueProvider.
                    ResourceSlot slot = new ResourceSlot();
                    slot.handle = new DefaultValueProvider((byte) 0x16);
                    return slot;
                }
                case 152: {
                    // CertRenewer takes the OidcSignInHelper of case 153, which in turn takes the
                    // DiscoveryClient and HttpFetcher of cases 154 and 155.
                    OidcSignInHelper oidc = (OidcSignInHelper) module.oidcSignInHelperProvider.get();
                    SuspendFlowHolder suspendFlowHolder = (SuspendFlowHolder) module.suspendFlowHolderProvider.get();
                    SshKeyRepository sshKeys = (SshKeyRepository) module.sshKeyRepositoryProvider.get();
                    return new CertRenewer(oidc, suspendFlowHolder, sshKeys);
                }
                case 153: {
                    DiscoveryClient discovery = (DiscoveryClient) module.discoveryClientProvider.get();
                    HttpFetcher httpFetcher = (HttpFetcher) module.httpFetcherProvider.get();
                    return new OidcSignInHelper(discovery, httpFetcher);
                }
                case 154: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new DiscoveryClient(context);
                }
                case 155:
                    return new HttpFetcher();

                case 156: {
                    // UsbForwarder and the UsbAttachController of case 157 both combine USB pieces
                    // with the LiveClientRegistry.
                    UsbConnection usbConnection = (UsbConnection) module.usbConnectionProvider.get();
                    UsbIpServer usbIp = (UsbIpServer) module.usbIpServerProvider.get();
                    UsbRedirServer usbRedir = (UsbRedirServer) module.usbRedirServerProvider.get();
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    return new UsbForwarder(usbConnection, usbIp, usbRedir, liveClients);
                }
                case 157: {
                    StateMachine stateMachine = (StateMachine) module.stateMachineProvider.get();
                    LiveClientRegistry liveClients = (LiveClientRegistry) module.liveClientRegistryProvider.get();
                    return new UsbAttachController(stateMachine, liveClients);
                }
                case 158: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    // ContentRenderer2 takes the Context and LocalSessionManager.
                    LocalSessionManager manager = (LocalSessionManager) module.localSessionManagerProvider.get();
                    return new ContentRenderer2(context, manager);
                }
                case 159: {
                    // The database's E() member is the same one case 133 reads for
                    // TerminalController.
                    HavenDatabase database = (HavenDatabase) module.databaseProvider.get();
                    database.getClass();
                    IdentityRepository identityRepository = database.E();
                    SharedHelpers.checkProvidesNonNull(identityRepository);
                    return new PageStorage(identityRepository);
                }
                case 160:
                    return new IdentityStore();

                case 161: {
                    // PairingRepository takes the mail session manager and the connection log.
                    MailSessionManager mailSessions = (MailSessionManager) module.mailSessionManagerProvider.get();
                    ConnectionLogRepository connectionLog = (ConnectionLogRepository) module.connectionLogRepositoryProvider.get();
                    return new PairingRepository(mailSessions, connectionLog);
                }
                case 162: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new Channel2(context);
                }
                case 163: {
                    TransportSelector transports = (TransportSelector) module.transportSelectorProvider.get();
                    // AttachmentUploader takes the TransportSelector, FileSystemFactory, profiles
                    // and the Context, in that order.
                    FileSystemFactory fileSystems = (FileSystemFactory) module.fileSystemFactoryProvider.get();
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new AttachmentUploader(transports, fileSystems, profiles, context);
                }
                case 164: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new RootFileTransfer(context);
                }
                case 165: {
                    Object payload = SudoPasswordUnlocker.AUTH_PAYLOAD;
                    // SudoPasswordUnlocker takes profiles, identities, the PermissionBroker of
                    // case 26, HardwareSshKeys and the BiometricAuthenticator of case 95.
                    ProfileRepository2 profiles = (ProfileRepository2) module.profileRepository2Provider.get();
                    SshIdentityRepository identities = (SshIdentityRepository) module.sshIdentityRepositoryProvider.get();
                    PermissionBroker broker = (PermissionBroker) module.permissionBrokerProvider.get();
                    HardwareSshKeys hardwareKeys = (HardwareSshKeys) module.hardwareSshKeysProvider.get();
                    BiometricAuthenticator biometrics = (BiometricAuthenticator) module.biometricAuthenticatorProvider.get();
                    return new SudoPasswordUnlocker(profiles, identities, broker, hardwareKeys, biometrics);
                }
                case 166: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    CallDispatcher dispatcher = (CallDispatcher) module.callDispatcherProvider.get();
                    TunnelConfigStore tunnelStore = (TunnelConfigStore) module.tunnelConfigStoreProvider.get();
                    // The SessionGroup is passed as a LazyRef rather than read with get() here, so
                    // this case makes no get() call for that fourteen-source group. The dispatcher
                    // and tunnel store are fetched directly.
                    LazyRef sessionGroup = LazyRef.of(module.sessionGroupProvider);
                    return new SettingsCache(context, dispatcher, tunnelStore, sessionGroup);
                }
                case 167: {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.contextModule);
                    return new ChannelHolder(context);
                }
                case 168: {
                    module.getClass();
                    // Two listener tasks are built from LazyRef wrappers, so none of the three
                    // wrapped providers is read with get() here. ReleaseTask wraps the call
                    // dispatcher, and PairedTask wraps lazyDependencyProvider and
                    // keyboardShortcutsProvider.
                    ArrayList list = new ArrayList(2);
                    LazyRef dispatcher = LazyRef.of(module.callDispatcherProvider);
                    list.add(new ReleaseTask(dispatcher));
                    LazyRef lazyDependency = LazyRef.of(module.lazyDependencyProvider);
                    LazyRef keyboardShortcuts = LazyRef.of(module.keyboardShortcutsProvider);
                    list.add(new PairedTask(lazyDependency, keyboardShortcuts));
                    Set set;
                    // The form of the set follows the list size: empty gives
                    // Collections.emptySet(), one gives a singleton, and more gives an
                    // unmodifiable HashSet copy. With the two tasks added above the last branch
                    // runs. If the tasks were equal by equals(), the HashSet would keep one, and
                    // its order need not follow insertion.
                    if (list.isEmpty()) {
                        set = Collections.emptySet();
                    } else if (list.size() == 1) {
                        set = Collections.singleton(list.get(0));
                    } else {
                        set = Collections.unmodifiableSet(new HashSet(list));
                    }
                    // In every branch, the Set that ListenerSet receives cannot be modified
                    // through this reference.
                    return new ListenerSet(set);
                }
                default:
                    throw new AssertionError(index);
            }
        }

        // Group 0 is delegated to create(), which builds indices 0 to 99 and throws for -1 to -99,
        // which also land in this group.
        return create();
    }
}
