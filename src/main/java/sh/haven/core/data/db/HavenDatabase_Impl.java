/*
 * Supplies the concrete database. Each of the 24 accessors from HavenDatabase returns the value of
 * its own Provider3, which the constructor builds over a DaoProviderFactory holding this database
 * and a selector byte. The class also reports 25 table names for change tracking, an empty list of
 * automatic migrations, no type converters, and a map that lists each accessor type with an empty
 * class list. No accessor may be used before the constructor finishes, because the provider fields
 * stay null until they are assigned.
 */
package sh.haven.core.data.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AgentAuditDao;
import unnamed.AppDependencies;
import unnamed.ClassRefs;
import unnamed.Clock;
import unnamed.ConfigHolder3;
import unnamed.ConnectionLogDatabase;
import unnamed.ConnectionProfileDao;
import unnamed.Context2;
import unnamed.DaoProviderFactory;
import unnamed.DispatcherHolder;
import unnamed.EmptyClassList;
import unnamed.GroupDao;
import unnamed.HavenSchemaCallback;
import unnamed.HavenSchemaCallbackImpl;
import unnamed.HostKeyStore;
import unnamed.IdentityRepository;
import unnamed.KeyStore2;
import unnamed.KnownHostDao;
import unnamed.MailRuleDao;
import unnamed.ModeCodec;
import unnamed.PasteQueueDao;
import unnamed.PortForwardRuleDao;
import unnamed.PrimaryLabelSource;
import unnamed.ProfileRepository;
import unnamed.Provider3;
import unnamed.SecondaryLabelSource;
import unnamed.SftpBinding;
import unnamed.SyncProfileDao;
import unnamed.TableTracker;
import unnamed.TunnelConfigDao;
import unnamed.WorkspaceDao;

public final class HavenDatabase_Impl extends HavenDatabase {
    /**
     * One provider per accessor type; all are final and assigned only in the constructor.
     */
    public final Provider3 mailRuleDaoProvider;
    public final Provider3 profileRepositoryProvider;
    public final Provider3 appDependenciesProvider;
    public final Provider3 tunnelConfigDaoProvider;
    public final Provider3 sftpBindingProvider;
    public final Provider3 secondaryLabelSourceProvider;
    public final Provider3 knownHostDaoProvider;
    public final Provider3 configHolderProvider;
    public final Provider3 modeCodecProvider;
    public final Provider3 connectionLogDatabaseProvider;
    public final Provider3 keyStore2Provider;
    public final Provider3 groupDaoProvider;
    public final Provider3 primaryLabelSourceProvider;
    public final Provider3 pasteQueueDaoProvider;
    public final Provider3 connectionProfileDaoProvider;
    public final Provider3 hostKeyStoreProvider;
    public final Provider3 syncProfileDaoProvider;
    public final Provider3 workspaceDaoProvider;
    public final Provider3 portForwardRuleDaoProvider;
    public final Provider3 dispatcherHolderProvider;
    public final Provider3 clockProvider;
    public final Provider3 agentAuditDaoProvider;
    public final Provider3 identityRepositoryProvider;
    public final Provider3 context2Provider;

    public HavenDatabase_Impl() {
        // Across the 24 providers, each selector byte from 0 to 23 occurs exactly once.
        connectionProfileDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 0));
        context2Provider = new Provider3(new DaoProviderFactory(this, (byte) 2));
        hostKeyStoreProvider = new Provider3(new DaoProviderFactory(this, (byte) 7));
        identityRepositoryProvider = new Provider3(new DaoProviderFactory(this, (byte) 8));
        connectionLogDatabaseProvider = new Provider3(new DaoProviderFactory(this, (byte) 9));
        keyStore2Provider = new Provider3(new DaoProviderFactory(this, (byte) 10));
        modeCodecProvider = new Provider3(new DaoProviderFactory(this, (byte) 12));
        groupDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 13));
        dispatcherHolderProvider = new Provider3(new DaoProviderFactory(this, (byte) 14));
        clockProvider = new Provider3(new DaoProviderFactory(this, (byte) 15));
        // The statements run out of numeric order: 11 comes after 15, and 1 and 3 to 6 come last.
        // The statement order matches the key order of requiredAutoMigrationSpecs.
        profileRepositoryProvider = new Provider3(new DaoProviderFactory(this, (byte) 11));
        sftpBindingProvider = new Provider3(new DaoProviderFactory(this, (byte) 16));
        knownHostDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 17));
        syncProfileDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 18));
        workspaceDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 19));
        portForwardRuleDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 20));
        pasteQueueDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 21));
        configHolderProvider = new Provider3(new DaoProviderFactory(this, (byte) 22));
        tunnelConfigDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 23));
        mailRuleDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 1));
        appDependenciesProvider = new Provider3(new DaoProviderFactory(this, (byte) 3));
        agentAuditDaoProvider = new Provider3(new DaoProviderFactory(this, (byte) 4));
        primaryLabelSourceProvider = new Provider3(new DaoProviderFactory(this, (byte) 5));
        secondaryLabelSourceProvider = new Provider3(new DaoProviderFactory(this, (byte) 6));
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        // Both maps are created empty and nothing is added to them before they are handed to the
        // tracker.
        LinkedHashMap shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // The 25 table names are one more than the 24 accessors; workspace_profile and
        // workspace_item are both listed, as are four mail tables.
        return new TableTracker(this, shadowTablesMap, viewTables,
                "connection_profiles",
                "connection_groups",
                "known_hosts",
                "known_tls_certs",
                "connection_logs",
                "ssh_keys",
                "port_forward_rules",
                "agent_audit_events",
                "tunnel_configs",
                "paste_queue_entries",
                "workspace_profile",
                "workspace_item",
                "step_ca_configs",
                "sync_profiles",
                "proot_install_log",
                "totp_secrets",
                "mail_rules",
                "mail_watermarks",
                "mail_rule_firings",
                "mail_rule_pending_actions",
                "standing_policies",
                "age_identities",
                "ssh_identities",
                "chat_conversations",
                "chat_messages");
    }

    @Override
    public final List createAutoMigrations(Map specs) {
        // The specs argument is ignored and a new empty list is returned on every call.
        return new ArrayList();
    }

    @Override
    public final HavenSchemaCallback createOpenDelegate() {
        // Returns a new callback object on each call, bound to this database.
        return new HavenSchemaCallbackImpl(this);
    }

    @Override
    public final Set requiredTypeConverters() {
        // Returns a new empty set on each call.
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap requiredAutoMigrationSpecs() {
        // The keys are the 24 accessor types, each mapped to the shared EmptyClassList.INSTANCE.
        // LinkedHashMap keeps them in the order they are put, which matches the constructor's
        // order.
        LinkedHashMap specs = new LinkedHashMap<>();
        specs.put(ClassRefs.of(ConnectionProfileDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(Context2.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(HostKeyStore.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(IdentityRepository.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(ConnectionLogDatabase.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(KeyStore2.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(ModeCodec.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(GroupDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(DispatcherHolder.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(Clock.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(ProfileRepository.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(SftpBinding.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(KnownHostDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(SyncProfileDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(WorkspaceDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(PortForwardRuleDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(PasteQueueDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(ConfigHolder3.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(TunnelConfigDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(MailRuleDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(AppDependencies.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(AgentAuditDao.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(PrimaryLabelSource.class), EmptyClassList.INSTANCE);
        specs.put(ClassRefs.of(SecondaryLabelSource.class), EmptyClassList.INSTANCE);
        // A new map is built on every call, so a caller that changes it does not affect later
        // calls.
        return specs;
    }

    @Override
    public final ConnectionProfileDao connectionProfileDao() {
        // Each accessor casts its provider's value. If DaoProviderFactory yields some other type
        // for that selector, the cast throws ClassCastException on the first call.
        return (ConnectionProfileDao) connectionProfileDaoProvider.getValue();
    }

    @Override
    public final Context2 context2() {
        // A() and context2Dao() in HavenDatabase both forward here.
        return (Context2) context2Provider.getValue();
    }

    @Override
    public final HostKeyStore hostKeyStore() {
        return (HostKeyStore) hostKeyStoreProvider.getValue();
    }

    @Override
    public final IdentityRepository identityRepository() {
        return (IdentityRepository) identityRepositoryProvider.getValue();
    }

    @Override
    public final ConnectionLogDatabase connectionLogDatabase() {
        return (ConnectionLogDatabase) connectionLogDatabaseProvider.getValue();
    }

    @Override
    public final KeyStore2 keyStore2() {
        return (KeyStore2) keyStore2Provider.getValue();
    }

    @Override
    public final ModeCodec modeCodec() {
        return (ModeCodec) modeCodecProvider.getValue();
    }

    @Override
    public final GroupDao groupDao() {
        // x() and sessionDao() in HavenDatabase both forward here.
        return (GroupDao) groupDaoProvider.getValue();
    }

    @Override
    public final DispatcherHolder dispatcherHolder() {
        return (DispatcherHolder) dispatcherHolderProvider.getValue();
    }

    @Override
    public final Clock clock() {
        return (Clock) clockProvider.getValue();
    }

    @Override
    public final ProfileRepository profileRepository() {
        // Uses selector 11, the one assigned after 15 in the constructor.
        return (ProfileRepository) profileRepositoryProvider.getValue();
    }

    @Override
    public final SftpBinding sftpBinding() {
        return (SftpBinding) sftpBindingProvider.getValue();
    }

    @Override
    public final KnownHostDao knownHostDao() {
        return (KnownHostDao) knownHostDaoProvider.getValue();
    }

    @Override
    public final SyncProfileDao syncProfileDao() {
        return (SyncProfileDao) syncProfileDaoProvider.getValue();
    }

    @Override
    public final WorkspaceDao workspaceDao() {
        return (WorkspaceDao) workspaceDaoProvider.getValue();
    }

    @Override
    public final PortForwardRuleDao portForwardRuleDao() {
        return (PortForwardRuleDao) portForwardRuleDaoProvider.getValue();
    }

    @Override
    public final PasteQueueDao pasteQueueDao() {
        return (PasteQueueDao) pasteQueueDaoProvider.getValue();
    }

    @Override
    public final ConfigHolder3 configHolder() {
        return (ConfigHolder3) configHolderProvider.getValue();
    }

    @Override
    public final TunnelConfigDao tunnelConfigDao() {
        return (TunnelConfigDao) tunnelConfigDaoProvider.getValue();
    }

    @Override
    public final MailRuleDao mailRuleDao() {
        // Uses selector 1, assigned late in the constructor together with 3 to 6.
        return (MailRuleDao) mailRuleDaoProvider.getValue();
    }

    @Override
    public final AppDependencies appDependencies() {
        return (AppDependencies) appDependenciesProvider.getValue();
    }

    @Override
    public final AgentAuditDao agentAuditDao() {
        return (AgentAuditDao) agentAuditDaoProvider.getValue();
    }

    @Override
    public final PrimaryLabelSource primaryLabelSource() {
        // y() in HavenDatabase forwards here. Selector 5 gives this accessor a provider separate
        // from secondaryLabelSource's.
        return (PrimaryLabelSource) primaryLabelSourceProvider.getValue();
    }

    @Override
    public final SecondaryLabelSource secondaryLabelSource() {
        // z() in HavenDatabase forwards here; this uses selector 6, the last one the constructor
        // assigns.
        return (SecondaryLabelSource) secondaryLabelSourceProvider.getValue();
    }
}
