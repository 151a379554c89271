package unnamed;

import kotlin.jvm.functions.Function0;

import sh.haven.core.data.db.HavenDatabase_Impl;

/**
 * The lazy initializer behind each DAO accessor of HavenDatabase_Impl: builds the DAO that the
 * given byte stands for, on the database it is bound to (the byte values of the Impl's
 * constructor).
 */
public final class DaoProviderFactory implements Function0 {
    public final HavenDatabase_Impl database;
    public final byte kind;

    public DaoProviderFactory(HavenDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        HavenDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                return new ConnectionProfileDao(database);
            case 1:
                return new MailRuleDao(database);
            case 2:
                return new Context2(database);
            case 3:
                return new AppDependencies(database);
            case 4:
                return new AgentAuditDao(database);
            case 5:
                return new PrimaryLabelSource(database);
            case 6:
                return new SecondaryLabelSource(database);
            case 7:
                return new HostKeyStore(database);
            case 8:
                return new IdentityRepository(database);
            case 9:
                return new ConnectionLogDatabase(database);
            case 10:
                return new KeyStore2(database);
            case 11:
                return new ProfileRepository(database);
            case 12:
                return new ModeCodec(database);
            case 13:
                return new GroupDao(database);
            case 14:
                return new DispatcherHolder(database);
            case 15:
                return new Clock(database);
            case 16:
                return new SftpBinding(database);
            case 17:
                return new KnownHostDao(database);
            case 18:
                return new SyncProfileDao(database);
            case 19:
                return new WorkspaceDao(database);
            case 20:
                return new PortForwardRuleDao(database);
            case 21:
                return new PasteQueueDao(database);
            case 22:
                return new ConfigHolder3(database);
            default:
                return new TunnelConfigDao(database);
        }
    }
}
