/*
 * Describes a database as a chain of schema-upgrade steps plus a set of abstract data accessors.
 * The static fields build one step object per version pair, running from 1 to 97, once when the
 * class loads. The short-named statics point at those same step objects. HavenDatabase_Impl
 * overrides each abstract accessor. The final one- and two-letter methods, with context2Dao and
 * sessionDao, only forward to those accessors, so either name reaches the same override.
 */
package sh.haven.core.data.db;

import unnamed.AgentAuditDao;
import unnamed.AppDependencies;
import unnamed.BaseDatabase;
import unnamed.Clock;
import unnamed.ConfigHolder3;
import unnamed.ConnectionLogDatabase;
import unnamed.ConnectionProfileDao;
import unnamed.Context2;
import unnamed.DispatcherHolder;
import unnamed.GroupDao;
import unnamed.SessionDao;
import unnamed.HostKeyStore;
import unnamed.IdentityRepository;
import unnamed.KeyStore2;
import unnamed.KnownHostDao;
import unnamed.MailRuleDao;
import unnamed.MigrationBatch;
import unnamed.MigrationBundle;
import unnamed.MigrationSet;
import unnamed.ModeCodec;
import unnamed.PasteQueueDao;
import unnamed.PortForwardRuleDao;
import unnamed.PrimaryLabelSource;
import unnamed.ProfileRepository;
import unnamed.SchemaMigration;
import unnamed.SecondaryLabelSource;
import unnamed.SftpBinding;
import unnamed.SyncProfileDao;
import unnamed.TunnelConfigDao;
import unnamed.WorkspaceDao;

public abstract class HavenDatabase extends BaseDatabase {

    // Schema migrations between database versions (from, to).
    public static final MigrationBatch MIGRATION_1_2 = new MigrationBatch(1, 2, (byte) 20);
    /**
     * The step classes come in runs: MigrationBatch covers 1 to 2 and then 10 to 29, and
     * MigrationSet covers 2 to 5 and then 29 to 56.
     */
    public static final MigrationSet MIGRATION_2_3 = new MigrationSet(2, 3, (byte) 1);
    public static final MigrationSet MIGRATION_3_4 = new MigrationSet(3, 4, (byte) 12);
    public static final MigrationSet MIGRATION_4_5 = new MigrationSet(4, 5, (byte) 23);
    /**
     * SchemaMigration covers 5 to 8 and then 56 to 83; MigrationBundle covers 8 to 10 and then 83
     * to 97.
     */
    public static final SchemaMigration MIGRATION_5_6 = new SchemaMigration(5, 6, (byte) 4);
    public static final SchemaMigration MIGRATION_6_7 = new SchemaMigration(6, 7, (byte) 15);
    public static final SchemaMigration MIGRATION_7_8 = new SchemaMigration(7, 8, (byte) 26);
    public static final MigrationBundle MIGRATION_8_9 = new MigrationBundle(8, 9, (byte) 7);
    public static final MigrationBundle MIGRATION_9_10 = new MigrationBundle(9, 10, (byte) 15);
    /**
     * Within each class the third argument never repeats: MigrationBatch uses 10 to 29 once each,
     * MigrationSet and SchemaMigration each use 0 to 29, and MigrationBundle uses 0 to 15.
     */
    public static final MigrationBatch MIGRATION_10_11 = new MigrationBatch(10, 11, (byte) 10);
    public static final MigrationBatch MIGRATION_11_12 = new MigrationBatch(11, 12, (byte) 11);
    public static final MigrationBatch MIGRATION_12_13 = new MigrationBatch(12, 13, (byte) 12);
    public static final MigrationBatch MIGRATION_13_14 = new MigrationBatch(13, 14, (byte) 13);
    public static final MigrationBatch MIGRATION_14_15 = new MigrationBatch(14, 15, (byte) 14);
    public static final MigrationBatch MIGRATION_15_16 = new MigrationBatch(15, 16, (byte) 15);
    public static final MigrationBatch MIGRATION_16_17 = new MigrationBatch(16, 17, (byte) 16);
    public static final MigrationBatch MIGRATION_17_18 = new MigrationBatch(17, 18, (byte) 17);
    public static final MigrationBatch MIGRATION_18_19 = new MigrationBatch(18, 19, (byte) 18);
    public static final MigrationBatch MIGRATION_19_20 = new MigrationBatch(19, 20, (byte) 19);
    /**
     * The byte jumps from 19 to 21 here because 20 is already held by MIGRATION_1_2.
     */
    public static final MigrationBatch MIGRATION_20_21 = new MigrationBatch(20, 21, (byte) 21);
    public static final MigrationBatch MIGRATION_21_22 = new MigrationBatch(21, 22, (byte) 22);
    public static final MigrationBatch MIGRATION_22_23 = new MigrationBatch(22, 23, (byte) 23);
    public static final MigrationBatch MIGRATION_23_24 = new MigrationBatch(23, 24, (byte) 24);
    public static final MigrationBatch MIGRATION_24_25 = new MigrationBatch(24, 25, (byte) 25);
    public static final MigrationBatch MIGRATION_25_26 = new MigrationBatch(25, 26, (byte) 26);
    public static final MigrationBatch MIGRATION_26_27 = new MigrationBatch(26, 27, (byte) 27);
    public static final MigrationBatch MIGRATION_27_28 = new MigrationBatch(27, 28, (byte) 28);
    public static final MigrationBatch MIGRATION_28_29 = new MigrationBatch(28, 29, (byte) 29);
    /**
     * MigrationSet's second run starts at 0 and later skips 1, 12 and 23, which MIGRATION_2_3,
     * MIGRATION_3_4 and MIGRATION_4_5 already hold.
     */
    public static final MigrationSet MIGRATION_29_30 = new MigrationSet(29, 30, (byte) 0);
    public static final MigrationSet MIGRATION_30_31 = new MigrationSet(30, 31, (byte) 2);
    public static final MigrationSet MIGRATION_31_32 = new MigrationSet(31, 32, (byte) 3);
    public static final MigrationSet MIGRATION_32_33 = new MigrationSet(32, 33, (byte) 4);
    public static final MigrationSet MIGRATION_33_34 = new MigrationSet(33, 34, (byte) 5);
    public static final MigrationSet MIGRATION_34_35 = new MigrationSet(34, 35, (byte) 6);
    public static final MigrationSet MIGRATION_35_36 = new MigrationSet(35, 36, (byte) 7);
    public static final MigrationSet MIGRATION_36_37 = new MigrationSet(36, 37, (byte) 8);
    public static final MigrationSet MIGRATION_37_38 = new MigrationSet(37, 38, (byte) 9);
    public static final MigrationSet MIGRATION_38_39 = new MigrationSet(38, 39, (byte) 10);
    public static final MigrationSet MIGRATION_39_40 = new MigrationSet(39, 40, (byte) 11);
    public static final MigrationSet MIGRATION_40_41 = new MigrationSet(40, 41, (byte) 13);
    public static final MigrationSet MIGRATION_41_42 = new MigrationSet(41, 42, (byte) 14);
    public static final MigrationSet MIGRATION_42_43 = new MigrationSet(42, 43, (byte) 15);
    public static final MigrationSet MIGRATION_43_44 = new MigrationSet(43, 44, (byte) 16);
    public static final MigrationSet MIGRATION_44_45 = new MigrationSet(44, 45, (byte) 17);
    public static final MigrationSet MIGRATION_45_46 = new MigrationSet(45, 46, (byte) 18);
    public static final MigrationSet MIGRATION_46_47 = new MigrationSet(46, 47, (byte) 19);
    public static final MigrationSet MIGRATION_47_48 = new MigrationSet(47, 48, (byte) 20);
    public static final MigrationSet MIGRATION_48_49 = new MigrationSet(48, 49, (byte) 21);
    public static final MigrationSet MIGRATION_49_50 = new MigrationSet(49, 50, (byte) 22);
    public static final MigrationSet MIGRATION_50_51 = new MigrationSet(50, 51, (byte) 24);
    /**
     * Although declared ahead of MIGRATION_51_52, the two pairs still link 51 to 52 to 53 with no
     * gap.
     */
    public static final MigrationSet MIGRATION_52_53 = new MigrationSet(52, 53, (byte) 26);
    public static final MigrationSet MIGRATION_51_52 = new MigrationSet(51, 52, (byte) 25);
    public static final MigrationSet MIGRATION_53_54 = new MigrationSet(53, 54, (byte) 27);
    public static final MigrationSet MIGRATION_54_55 = new MigrationSet(54, 55, (byte) 28);
    public static final MigrationSet MIGRATION_55_56 = new MigrationSet(55, 56, (byte) 29);
    /**
     * SchemaMigration's second run starts at 0 again and skips 4, 15 and 26, the bytes of
     * MIGRATION_5_6, MIGRATION_6_7 and MIGRATION_7_8.
     */
    public static final SchemaMigration MIGRATION_56_57 = new SchemaMigration(56, 57, (byte) 0);
    public static final SchemaMigration MIGRATION_57_58 = new SchemaMigration(57, 58, (byte) 1);
    public static final SchemaMigration MIGRATION_58_59 = new SchemaMigration(58, 59, (byte) 2);
    public static final SchemaMigration MIGRATION_59_60 = new SchemaMigration(59, 60, (byte) 3);
    public static final SchemaMigration MIGRATION_60_61 = new SchemaMigration(60, 61, (byte) 5);
    public static final SchemaMigration MIGRATION_61_62 = new SchemaMigration(61, 62, (byte) 6);
    public static final SchemaMigration MIGRATION_62_63 = new SchemaMigration(62, 63, (byte) 7);
    public static final SchemaMigration MIGRATION_63_64 = new SchemaMigration(63, 64, (byte) 8);
    public static final SchemaMigration MIGRATION_64_65 = new SchemaMigration(64, 65, (byte) 9);
    public static final SchemaMigration MIGRATION_65_66 = new SchemaMigration(65, 66, (byte) 10);
    public static final SchemaMigration MIGRATION_66_67 = new SchemaMigration(66, 67, (byte) 11);
    public static final SchemaMigration MIGRATION_67_68 = new SchemaMigration(67, 68, (byte) 12);
    public static final SchemaMigration MIGRATION_68_69 = new SchemaMigration(68, 69, (byte) 13);
    public static final SchemaMigration MIGRATION_69_70 = new SchemaMigration(69, 70, (byte) 14);
    public static final SchemaMigration MIGRATION_70_71 = new SchemaMigration(70, 71, (byte) 16);
    public static final SchemaMigration MIGRATION_71_72 = new SchemaMigration(71, 72, (byte) 17);
    public static final SchemaMigration MIGRATION_72_73 = new SchemaMigration(72, 73, (byte) 18);
    public static final SchemaMigration MIGRATION_73_74 = new SchemaMigration(73, 74, (byte) 19);
    public static final SchemaMigration MIGRATION_74_75 = new SchemaMigration(74, 75, (byte) 20);
    public static final SchemaMigration MIGRATION_75_76 = new SchemaMigration(75, 76, (byte) 21);
    /**
     * Goes from 76 straight to 78; a database at 77 has its own step on the next line, and both
     * meet at 78, where MIGRATION_78_79 carries on.
     */
    public static final SchemaMigration MIGRATION_76_78 = new SchemaMigration(76, 78, (byte) 22);
    public static final SchemaMigration MIGRATION_77_78 = new SchemaMigration(77, 78, (byte) 23);
    public static final SchemaMigration MIGRATION_78_79 = new SchemaMigration(78, 79, (byte) 24);
    public static final SchemaMigration MIGRATION_79_80 = new SchemaMigration(79, 80, (byte) 25);
    public static final SchemaMigration MIGRATION_80_81 = new SchemaMigration(80, 81, (byte) 27);
    public static final SchemaMigration MIGRATION_81_82 = new SchemaMigration(81, 82, (byte) 28);
    public static final SchemaMigration MIGRATION_82_83 = new SchemaMigration(82, 83, (byte) 29);
    /**
     * MigrationBundle's second run starts at 0 and skips 7, which MIGRATION_8_9 holds; 15 belongs
     * to MIGRATION_9_10, and this run ends at 14.
     */
    public static final MigrationBundle MIGRATION_83_84 = new MigrationBundle(83, 84, (byte) 0);
    public static final MigrationBundle MIGRATION_84_85 = new MigrationBundle(84, 85, (byte) 1);
    public static final MigrationBundle MIGRATION_85_86 = new MigrationBundle(85, 86, (byte) 2);
    public static final MigrationBundle MIGRATION_86_87 = new MigrationBundle(86, 87, (byte) 3);
    public static final MigrationBundle MIGRATION_87_88 = new MigrationBundle(87, 88, (byte) 4);
    public static final MigrationBundle MIGRATION_88_89 = new MigrationBundle(88, 89, (byte) 5);
    public static final MigrationBundle MIGRATION_89_90 = new MigrationBundle(89, 90, (byte) 6);
    public static final MigrationBundle MIGRATION_90_91 = new MigrationBundle(90, 91, (byte) 8);
    public static final MigrationBundle MIGRATION_91_92 = new MigrationBundle(91, 92, (byte) 9);
    public static final MigrationBundle MIGRATION_92_93 = new MigrationBundle(92, 93, (byte) 10);
    public static final MigrationBundle MIGRATION_93_94 = new MigrationBundle(93, 94, (byte) 11);
    public static final MigrationBundle MIGRATION_94_95 = new MigrationBundle(94, 95, (byte) 12);
    public static final MigrationBundle MIGRATION_95_96 = new MigrationBundle(95, 96, (byte) 13);
    /**
     * The highest target version anywhere in the chain is 97.
     */
    public static final MigrationBundle MIGRATION_96_97 = new MigrationBundle(96, 97, (byte) 14);

    // The names the start's builder passes the steps under, in the order the steps are declared
    // above (so j0 is MIGRATION_52_53 and k0 is MIGRATION_51_52).
    public static final MigrationBatch l = MIGRATION_1_2;
    /**
     * Each alias reads its step by simple name, which Java permits only below that step's
     * declaration, so this block has to stay after the MIGRATION_ fields.
     */
    public static final MigrationSet m = MIGRATION_2_3;
    public static final MigrationSet n = MIGRATION_3_4;
    public static final MigrationSet o = MIGRATION_4_5;
    public static final SchemaMigration p = MIGRATION_5_6;
    public static final SchemaMigration q = MIGRATION_6_7;
    public static final SchemaMigration r = MIGRATION_7_8;
    /**
     * An alias holds the same object as its MIGRATION_ field, not a copy, so the two names compare
     * equal with ==.
     */
    public static final MigrationBundle s = MIGRATION_8_9;
    public static final MigrationBundle t = MIGRATION_9_10;
    public static final MigrationBatch u = MIGRATION_10_11;
    public static final MigrationBatch v = MIGRATION_11_12;
    /**
     * The static field w shares its name with the instance method w(), which Java allows.
     * HavenDatabase.w is MIGRATION_12_13, while w() returns appDependencies(). The same split
     * holds for x, y, z and A through T.
     */
    public static final MigrationBatch w = MIGRATION_12_13;
    public static final MigrationBatch x = MIGRATION_13_14;
    public static final MigrationBatch y = MIGRATION_14_15;
    public static final MigrationBatch z = MIGRATION_15_16;
    public static final MigrationBatch A = MIGRATION_16_17;
    public static final MigrationBatch B = MIGRATION_17_18;
    public static final MigrationBatch C = MIGRATION_18_19;
    public static final MigrationBatch D = MIGRATION_19_20;
    public static final MigrationBatch E = MIGRATION_20_21;
    public static final MigrationBatch F = MIGRATION_21_22;
    public static final MigrationBatch G = MIGRATION_22_23;
    public static final MigrationBatch H = MIGRATION_23_24;
    public static final MigrationBatch I = MIGRATION_24_25;
    public static final MigrationBatch J = MIGRATION_25_26;
    public static final MigrationBatch K = MIGRATION_26_27;
    public static final MigrationBatch L = MIGRATION_27_28;
    public static final MigrationBatch M = MIGRATION_28_29;
    /**
     * Each alias's declared type follows its target, so the type switches from MigrationBatch to
     * MigrationSet exactly where the step classes do.
     */
    public static final MigrationSet N = MIGRATION_29_30;
    public static final MigrationSet O = MIGRATION_30_31;
    public static final MigrationSet P = MIGRATION_31_32;
    public static final MigrationSet Q = MIGRATION_32_33;
    public static final MigrationSet R = MIGRATION_33_34;
    public static final MigrationSet S = MIGRATION_34_35;
    public static final MigrationSet T = MIGRATION_35_36;
    public static final MigrationSet U = MIGRATION_36_37;
    public static final MigrationSet V = MIGRATION_37_38;
    public static final MigrationSet W = MIGRATION_38_39;
    public static final MigrationSet X = MIGRATION_39_40;
    public static final MigrationSet Y = MIGRATION_40_41;
    public static final MigrationSet Z = MIGRATION_41_42;
    public static final MigrationSet a0 = MIGRATION_42_43;
    public static final MigrationSet b0 = MIGRATION_43_44;
    public static final MigrationSet c0 = MIGRATION_44_45;
    public static final MigrationSet d0 = MIGRATION_45_46;
    public static final MigrationSet e0 = MIGRATION_46_47;
    public static final MigrationSet f0 = MIGRATION_47_48;
    public static final MigrationSet g0 = MIGRATION_48_49;
    public static final MigrationSet h0 = MIGRATION_49_50;
    public static final MigrationSet i0 = MIGRATION_50_51;
    public static final MigrationSet j0 = MIGRATION_52_53;
    public static final MigrationSet k0 = MIGRATION_51_52;
    public static final MigrationSet l0 = MIGRATION_53_54;
    public static final MigrationSet m0 = MIGRATION_54_55;
    public static final MigrationSet n0 = MIGRATION_55_56;
    public static final SchemaMigration o0 = MIGRATION_56_57;
    public static final SchemaMigration p0 = MIGRATION_57_58;
    public static final SchemaMigration q0 = MIGRATION_58_59;
    public static final SchemaMigration r0 = MIGRATION_59_60;
    public static final SchemaMigration s0 = MIGRATION_60_61;
    public static final SchemaMigration t0 = MIGRATION_61_62;
    public static final SchemaMigration u0 = MIGRATION_62_63;
    public static final SchemaMigration v0 = MIGRATION_63_64;
    public static final SchemaMigration w0 = MIGRATION_64_65;
    public static final SchemaMigration x0 = MIGRATION_65_66;
    public static final SchemaMigration y0 = MIGRATION_66_67;
    public static final SchemaMigration z0 = MIGRATION_67_68;
    public static final SchemaMigration A0 = MIGRATION_68_69;
    public static final SchemaMigration B0 = MIGRATION_69_70;
    public static final SchemaMigration C0 = MIGRATION_70_71;
    public static final SchemaMigration D0 = MIGRATION_71_72;
    public static final SchemaMigration E0 = MIGRATION_72_73;
    public static final SchemaMigration F0 = MIGRATION_73_74;
    public static final SchemaMigration G0 = MIGRATION_74_75;
    public static final SchemaMigration H0 = MIGRATION_75_76;
    /**
     * I0 refers to the 76-to-78 step and J0 to the 77-to-78 step, so both aliases lead to version
     * 78.
     */
    public static final SchemaMigration I0 = MIGRATION_76_78;
    public static final SchemaMigration J0 = MIGRATION_77_78;
    public static final SchemaMigration K0 = MIGRATION_78_79;
    public static final SchemaMigration L0 = MIGRATION_79_80;
    public static final SchemaMigration M0 = MIGRATION_80_81;
    public static final SchemaMigration N0 = MIGRATION_81_82;
    public static final SchemaMigration O0 = MIGRATION_82_83;
    public static final MigrationBundle P0 = MIGRATION_83_84;
    public static final MigrationBundle Q0 = MIGRATION_84_85;
    public static final MigrationBundle R0 = MIGRATION_85_86;
    public static final MigrationBundle S0 = MIGRATION_86_87;
    public static final MigrationBundle T0 = MIGRATION_87_88;
    public static final MigrationBundle U0 = MIGRATION_88_89;
    public static final MigrationBundle V0 = MIGRATION_89_90;
    public static final MigrationBundle W0 = MIGRATION_90_91;
    public static final MigrationBundle X0 = MIGRATION_91_92;
    public static final MigrationBundle Y0 = MIGRATION_92_93;
    public static final MigrationBundle Z0 = MIGRATION_93_94;
    public static final MigrationBundle a1 = MIGRATION_94_95;
    public static final MigrationBundle b1 = MIGRATION_95_96;
    /**
     * c1 refers to the final step, 96 to 97.
     */
    public static final MigrationBundle c1 = MIGRATION_96_97;

    /**
     * HavenDatabase_Impl overrides each abstract accessor by casting the value of that accessor's
     * own provider. The forwarding methods below call these accessors, so changing an override
     * changes what both names return.
     */
    public abstract AgentAuditDao agentAuditDao();

    public abstract AppDependencies appDependencies();

    public abstract Clock clock();

    public abstract ConfigHolder3 configHolder();

    public abstract ConnectionLogDatabase connectionLogDatabase();

    public abstract ConnectionProfileDao connectionProfileDao();

    public abstract Context2 context2();

    public abstract DispatcherHolder dispatcherHolder();

    public abstract GroupDao groupDao();

    public abstract HostKeyStore hostKeyStore();

    public abstract IdentityRepository identityRepository();

    public abstract KeyStore2 keyStore2();

    public abstract KnownHostDao knownHostDao();

    public abstract MailRuleDao mailRuleDao();

    public abstract ModeCodec modeCodec();

    public abstract PasteQueueDao pasteQueueDao();

    public abstract PortForwardRuleDao portForwardRuleDao();

    public abstract PrimaryLabelSource primaryLabelSource();

    public abstract ProfileRepository profileRepository();

    public abstract SecondaryLabelSource secondaryLabelSource();

    public abstract SftpBinding sftpBinding();

    public abstract SyncProfileDao syncProfileDao();

    public abstract TunnelConfigDao tunnelConfigDao();

    public abstract WorkspaceDao workspaceDao();

    /*
     * The accessor names the start uses. Each table's accessor takes the letter of its place among
     * the tables' DAOs in name order (age identities w, agent audit x, chat conversations y, chat
     * messages z, connection groups A, profiles B, logs C, known hosts D, TLS pins E, mail rules F,
     * rule firings G, pending actions H, watermarks I, paste queue J, port forwards K, PRoot
     * install log L, SSH identities M, SSH keys N, standing policies O, step-CA P, sync profiles Q,
     * TOTP R, tunnels S, workspaces T), and the accessor type of that table in
     * HavenDatabase_Impl's creation order (the order of its invalidation tracker's tables).
     */
    public final AppDependencies w() {
        // The forwarders are final, so a subclass cannot change them; they always return whatever
        // the matching abstract accessor returns.
        return appDependencies();
    }

    public final GroupDao x() {
        // x() and sessionDao() both reach groupDao(); only the declared return type differs.
        return groupDao();
    }

    public final PrimaryLabelSource y() {
        return primaryLabelSource();
    }

    public final SecondaryLabelSource z() {
        return secondaryLabelSource();
    }

    public final Context2 A() {
        // A() and context2Dao() both call context2(), so they return the same thing.
        return context2();
    }

    /** The start component's name for {@link #context2()}. */
    public final Context2 context2Dao() {
        return context2();
    }

    /** The start component's name for {@link #groupDao()}, the agent audit log's DAO. */
    public final SessionDao sessionDao() {
        // This compiles only because GroupDao is assignable to SessionDao; a caller holding the
        // result as SessionDao sees only that type's members.
        return groupDao();
    }

    public final ConnectionProfileDao B() {
        // Across w() to T(), each of the 24 abstract accessors is reached by exactly one letter
        // method.
        return connectionProfileDao();
    }

    public final ConnectionLogDatabase C() {
        // C() is the only letter path to connectionLogDatabase().
        return connectionLogDatabase();
    }

    public final HostKeyStore D() {
        return hostKeyStore();
    }

    public final IdentityRepository E() {
        return identityRepository();
    }

    public final PortForwardRuleDao F() {
        // F() forwards to portForwardRuleDao(), while the static field F is the MIGRATION_21_22
        // step.
        return portForwardRuleDao();
    }

    public final ConfigHolder3 G() {
        return configHolder();
    }

    public final TunnelConfigDao H() {
        return tunnelConfigDao();
    }

    public final PasteQueueDao I() {
        return pasteQueueDao();
    }

    public final Clock J() {
        // J() reaches clock(), while the static field J is MIGRATION_25_26.
        return clock();
    }

    public final ModeCodec K() {
        return modeCodec();
    }

    public final SyncProfileDao L() {
        return syncProfileDao();
    }

    public final AgentAuditDao M() {
        // M() is the only letter path to agentAuditDao().
        return agentAuditDao();
    }

    public final KeyStore2 N() {
        return keyStore2();
    }

    public final MailRuleDao O() {
        return mailRuleDao();
    }

    public final SftpBinding P() {
        // P() forwards to sftpBinding(), while the static field P is MIGRATION_31_32.
        return sftpBinding();
    }

    public final KnownHostDao Q() {
        return knownHostDao();
    }

    public final WorkspaceDao R() {
        // R() reaches workspaceDao(), the one accessor type here whose override is shared by no
        // other letter method.
        return workspaceDao();
    }

    public final DispatcherHolder S() {
        return dispatcherHolder();
    }

    public final ProfileRepository T() {
        // T() is the last forwarder; profileRepository() is reached only through it and through
        // its own name.
        return profileRepository();
    }
}
