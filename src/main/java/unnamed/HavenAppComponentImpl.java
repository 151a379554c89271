/*
 * Builds and holds the application-level object graph as a subclass of
 * sh.haven.app.HavenAppComponent. The constructor fills the final provider fields one at a time,
 * in a fixed order. Most are made by Concat.createProvider from this component and an integer id,
 * three by SynchronizedLazy.createLazy, and two start as empty DelegatingProvider objects whose
 * delegate is attached later in the same constructor. The accessors only read those fields. Every
 * getDatabaseDao method goes through the database provider, getBuilderSet bundles a few providers
 * into a set of entries, and the two builder methods return new Hilt component builders.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import sh.haven.core.data.db.HavenDatabase;
import sh.haven.core.local.LocalSessionManager;

public final class HavenAppComponentImpl extends sh.haven.app.HavenAppComponent {
    /**
     * Application context module received by the constructor and stored unchanged; nothing else in
     * this class reads it.
     */
    public final ApplicationContextModule contextModule;
    public final ServiceProvider provider1;
    public final ServiceProvider provider2;
    public final ServiceProvider provider3;
    /**
     * Always refers to this same instance; it is assigned before any provider is created, and
     * retainedComponentBuilder hands it to each RetainedBuilderImpl.
     */
    public final HavenAppComponentImpl component;
    /**
     * Created with id 4, not 32. Each getDatabaseDao method casts its get() result to
     * HavenDatabase, so every DAO handed out comes from whatever this one provider returns.
     */
    public final ServiceProvider databaseProvider;
    public final ServiceProvider provider5;
    public final ServiceProvider provider6;
    public final ServiceProvider provider7;
    public final ServiceProvider provider8;
    public final ServiceProvider provider9;
    public final ServiceProvider provider10;
    public final ServiceProvider provider11;
    public final ServiceProvider provider12;
    public final ServiceProvider provider13;
    public final ServiceProvider provider14;
    public final ServiceProvider provider15;
    public final ServiceProvider provider16;
    public final ServiceProvider provider17;
    public final ServiceProvider provider18;
    public final ServiceProvider provider19;
    public final ServiceProvider provider20;
    public final ServiceProvider provider21;
    public final ServiceProvider provider22;
    public final ServiceProvider provider23;
    public final ServiceProvider provider24;
    public final ServiceProvider provider25;
    public final ServiceProvider provider26;
    public final ServiceProvider provider27;
    public final ServiceProvider provider28;
    public final ServiceProvider provider29;
    public final ServiceProvider provider30;
    public final ServiceProvider provider31;
    public final ServiceProvider provider32;
    public final ServiceProvider provider33;
    public final ServiceProvider provider34;
    /**
     * Created with id 35; getFileSystemFactory returns its get() result cast to FileSystemFactory
     * without further checks.
     */
    public final ServiceProvider fileSystemFactoryProvider;
    public final ServiceProvider provider36;
    public final ServiceProvider provider37;
    public final ServiceProvider provider38;
    public final ServiceProvider provider39;
    public final ServiceProvider provider40;
    public final ServiceProvider provider41;
    public final ServiceProvider provider42;
    public final ServiceProvider provider43;
    public final ServiceProvider provider44;
    public final ServiceProvider provider45;
    public final ServiceProvider provider46;
    public final ServiceProvider provider47;
    public final ServiceProvider provider48;
    public final ServiceProvider provider49;
    public final ServiceProvider provider50;
    public final ServiceProvider provider51;
    public final ServiceProvider provider52;
    /**
     * Constructed with no delegate and given the id-58 provider as its delegate a few steps later
     * in the constructor. getBuilderSet passes it, wrapped by LazyRef.of, as the middle argument
     * of ProotDesktopStateSource.
     */
    public final DelegatingProvider delegateA;
    /**
     * Created with id 53, which has no providerNN field of its own; getLocalSessionManager casts
     * its get() result to LocalSessionManager.
     */
    public final ServiceProvider localSessionManagerProvider;
    public final ServiceProvider provider54;
    public final ServiceProvider provider55;
    public final ServiceProvider provider56;
    public final ServiceProvider provider57;
    public final ServiceProvider provider59;
    public final ServiceProvider provider60;
    public final ServiceProvider provider61;
    public final ServiceProvider provider62;
    public final ServiceProvider provider63;
    public final ServiceProvider provider64;
    public final ServiceProvider provider65;
    public final ServiceProvider provider66;
    public final ServiceProvider provider67;
    public final ServiceProvider provider68;
    public final ServiceProvider provider69;
    public final ServiceProvider provider70;
    public final ServiceProvider provider71;
    public final ServiceProvider provider72;
    /**
     * Constructed with no delegate and given the id-0 provider as its delegate after provider128
     * is created; getBuilderSet wraps it in the ProviderEntry tagged 1.
     */
    public final DelegatingProvider delegateB;
    public final ServiceProvider provider73;
    public final ServiceProvider provider74;
    public final ServiceProvider provider75;
    public final ServiceProvider provider76;
    public final ServiceProvider provider77;
    public final ServiceProvider provider78;
    public final ServiceProvider provider79;
    public final ServiceProvider provider80;
    public final ServiceProvider provider81;
    public final ServiceProvider provider82;
    public final ServiceProvider provider83;
    public final ServiceProvider provider84;
    public final ServiceProvider provider85;
    public final ServiceProvider provider86;
    public final ServiceProvider provider87;
    public final ServiceProvider provider88;
    public final ServiceProvider provider89;
    public final ServiceProvider provider90;
    public final ServiceProvider provider91;
    public final ServiceProvider provider92;
    public final ServiceProvider provider93;
    public final ServiceProvider provider94;
    public final ServiceProvider provider95;
    public final ServiceProvider provider96;
    public final ServiceProvider provider97;
    public final ServiceProvider provider99;
    public final ServiceProvider provider106;
    public final ServiceProvider provider98;
    public final ServiceProvider provider100;
    public final ServiceProvider provider101;
    public final ServiceProvider provider102;
    public final ServiceProvider provider103;
    public final ServiceProvider provider104;
    public final ServiceProvider provider105;
    public final ServiceProvider provider107;
    public final ServiceProvider provider108;
    public final ServiceProvider provider109;
    public final ServiceProvider provider110;
    public final ServiceProvider provider111;
    public final ServiceProvider provider112;
    public final ServiceProvider provider113;
    public final ServiceProvider provider114;
    public final ServiceProvider provider115;
    public final ServiceProvider provider116;
    public final ServiceProvider provider117;
    public final ServiceProvider provider118;
    public final ServiceProvider provider119;
    public final ServiceProvider provider120;
    public final ServiceProvider provider121;
    public final ServiceProvider provider122;
    public final ServiceProvider provider123;
    public final ServiceProvider provider124;
    public final ServiceProvider provider125;
    public final ServiceProvider provider126;
    public final ServiceProvider provider127;
    public final ServiceProvider provider128;
    public final ServiceProvider provider129;
    public final ServiceProvider provider130;
    public final ServiceProvider provider133;
    public final ServiceProvider provider132;
    /**
     * Together with provider135 and provider136, this field is built by
     * SynchronizedLazy.createLazy over a DependencyProvider rather than by Concat.createProvider.
     */
    public final ServiceProvider provider131;
    public final ServiceProvider provider134;
    public final ServiceProvider provider135;
    public final ServiceProvider provider136;
    public final ServiceProvider provider137;
    public final ServiceProvider provider138;
    public final ServiceProvider provider139;
    public final ServiceProvider provider140;
    public final ServiceProvider provider141;
    public final ServiceProvider provider142;
    public final ServiceProvider provider143;
    public final ServiceProvider provider144;
    public final ServiceProvider provider145;
    public final ServiceProvider provider146;
    public final ServiceProvider provider147;
    public final ServiceProvider provider148;
    public final ServiceProvider provider149;
    public final ServiceProvider provider150;
    public final ServiceProvider provider151;
    public final ServiceProvider provider152;
    public final ServiceProvider provider153;
    public final ServiceProvider provider154;
    public final ServiceProvider provider155;
    public final ServiceProvider provider156;
    public final ServiceProvider provider157;
    public final ServiceProvider provider158;
    public final ServiceProvider provider159;
    public final ServiceProvider provider160;
    public final ServiceProvider provider161;
    public final ServiceProvider provider162;
    public final ServiceProvider provider163;
    public final ServiceProvider provider164;
    public final ServiceProvider provider165;
    public final ServiceProvider provider166;
    public final ServiceProvider provider167;
    public final ServiceProvider provider168;

    /**
     * Assigns each final field exactly once, so a field cannot be skipped or assigned twice
     * without a compile error. The order is fixed and not numeric: 2 comes before 1, 4 before 3,
     * and 39 and 34 only after delegateB is constructed. Each DelegatingProvider object is
     * constructed before the provider it is given, and its delegate stays null between those two
     * points.
     */
    public HavenAppComponentImpl(ApplicationContextModule applicationContextModule) {
        ApplicationContextModule contextModule = applicationContextModule;
        // The back-reference is set first, before any createProvider call receives this.
        this.component = this;
        this.contextModule = contextModule;
        // Each call pairs this component with an integer id. Field names track the id except
        // databaseProvider (4), fileSystemFactoryProvider (35) and localSessionManagerProvider
        // (53). Ids 58 and 0 get no field and live only inside delegateA and delegateB.
        this.provider2 = Concat.createProvider(this, 2);
        this.provider1 = Concat.createProvider(this, 1);
        this.databaseProvider = Concat.createProvider(this, 4);
        this.provider3 = Concat.createProvider(this, 3);
        this.provider5 = Concat.createProvider(this, 5);
        this.provider6 = Concat.createProvider(this, 6);
        this.provider9 = Concat.createProvider(this, 9);
        this.provider10 = Concat.createProvider(this, 10);
        this.provider11 = Concat.createProvider(this, 11);
        this.provider12 = Concat.createProvider(this, 12);
        // Ids 8 and 7 are created only after 9 through 12, out of numeric order.
        this.provider8 = Concat.createProvider(this, 8);
        this.provider7 = Concat.createProvider(this, 7);
        this.provider13 = Concat.createProvider(this, 13);
        this.provider15 = Concat.createProvider(this, 15);
        this.provider14 = Concat.createProvider(this, 14);
        this.provider18 = Concat.createProvider(this, 18);
        this.provider19 = Concat.createProvider(this, 19);
        this.provider20 = Concat.createProvider(this, 20);
        this.provider17 = Concat.createProvider(this, 17);
        this.provider21 = Concat.createProvider(this, 21);
        this.provider26 = Concat.createProvider(this, 26);
        this.provider25 = Concat.createProvider(this, 25);
        this.provider27 = Concat.createProvider(this, 27);
        this.provider28 = Concat.createProvider(this, 28);
        this.provider29 = Concat.createProvider(this, 29);
        this.provider24 = Concat.createProvider(this, 24);
        this.provider30 = Concat.createProvider(this, 30);
        this.provider23 = Concat.createProvider(this, 23);
        this.provider22 = Concat.createProvider(this, 22);
        this.provider31 = Concat.createProvider(this, 31);
        this.provider33 = Concat.createProvider(this, 33);
        this.provider32 = Concat.createProvider(this, 32);
        // Id 35 is stored under a descriptive name and has no provider35 field.
        this.fileSystemFactoryProvider = Concat.createProvider(this, 35);
        this.provider36 = Concat.createProvider(this, 36);
        this.provider38 = Concat.createProvider(this, 38);
        this.provider37 = Concat.createProvider(this, 37);
        this.provider40 = Concat.createProvider(this, 40);
        this.provider42 = Concat.createProvider(this, 42);
        this.provider43 = Concat.createProvider(this, 43);
        this.provider44 = Concat.createProvider(this, 44);
        this.provider41 = Concat.createProvider(this, 41);
        this.provider46 = Concat.createProvider(this, 46);
        this.provider47 = Concat.createProvider(this, 47);
        this.provider45 = Concat.createProvider(this, 45);
        this.provider48 = Concat.createProvider(this, 48);
        this.provider49 = Concat.createProvider(this, 49);
        this.provider50 = Concat.createProvider(this, 50);
        this.provider51 = Concat.createProvider(this, 51);
        this.provider52 = Concat.createProvider(this, 52);
        this.provider55 = Concat.createProvider(this, 55);
        this.provider57 = Concat.createProvider(this, 57);
        this.provider56 = Concat.createProvider(this, 56);
        this.provider54 = Concat.createProvider(this, 54);
        this.provider60 = Concat.createProvider(this, 60);
        // delegateA is created empty here. provider59 is created while its delegate is still null,
        // and the id-58 provider is attached just after.
        this.delegateA = new DelegatingProvider();
        this.provider59 = Concat.createProvider(this, 59);
        DelegatingProvider delegateA = this.delegateA;
        // Id 58 is created here only to become delegateA's delegate; no field holds it directly.
        ServiceProvider simpleProvider = Concat.createProvider(this, 58);
        // A delegate may be set only once. If one is already present, Checks.fail() runs, and if
        // that call returns, throw null raises a NullPointerException, so construction never
        // continues with a replaced delegate.
        if (delegateA.delegate != null) {
            Checks.fail();
            throw null;
        }
        // From here on delegateA.delegate holds the id-58 provider for the rest of the component's
        // life.
        delegateA.delegate = simpleProvider;
        this.provider61 = Concat.createProvider(this, 61);
        this.provider62 = Concat.createProvider(this, 62);
        this.provider63 = Concat.createProvider(this, 63);
        this.provider64 = Concat.createProvider(this, 64);
        this.provider66 = Concat.createProvider(this, 66);
        this.provider65 = Concat.createProvider(this, 65);
        // Id 53 is created after provider54 through provider66 and stored under a descriptive name
        // instead of provider53.
        this.localSessionManagerProvider = Concat.createProvider(this, 53);
        this.provider67 = Concat.createProvider(this, 67);
        this.provider69 = Concat.createProvider(this, 69);
        this.provider70 = Concat.createProvider(this, 70);
        this.provider68 = Concat.createProvider(this, 68);
        this.provider72 = Concat.createProvider(this, 72);
        this.provider71 = Concat.createProvider(this, 71);
        this.provider73 = Concat.createProvider(this, 73);
        // delegateB is created empty. It has no delegate until the id-0 provider is attached after
        // provider128, so every provider created in between is made while delegateB.delegate is
        // null.
        this.delegateB = new DelegatingProvider();
        // Ids 39 and 34 are created only once delegateB exists, out of numeric order with their
        // neighbours.
        this.provider39 = Concat.createProvider(this, 39);
        this.provider34 = Concat.createProvider(this, 34);
        this.provider76 = Concat.createProvider(this, 76);
        this.provider75 = Concat.createProvider(this, 75);
        this.provider77 = Concat.createProvider(this, 77);
        this.provider79 = Concat.createProvider(this, 79);
        this.provider80 = Concat.createProvider(this, 80);
        this.provider78 = Concat.createProvider(this, 78);
        this.provider81 = Concat.createProvider(this, 81);
        this.provider82 = Concat.createProvider(this, 82);
        this.provider83 = Concat.createProvider(this, 83);
        this.provider74 = Concat.createProvider(this, 74);
        this.provider84 = Concat.createProvider(this, 84);
        this.provider86 = Concat.createProvider(this, 86);
        this.provider87 = Concat.createProvider(this, 87);
        this.provider85 = Concat.createProvider(this, 85);
        this.provider90 = Concat.createProvider(this, 90);
        this.provider91 = Concat.createProvider(this, 91);
        this.provider92 = Concat.createProvider(this, 92);
        this.provider93 = Concat.createProvider(this, 93);
        this.provider94 = Concat.createProvider(this, 94);
        this.provider89 = Concat.createProvider(this, 89);
        this.provider95 = Concat.createProvider(this, 95);
        this.provider88 = Concat.createProvider(this, 88);
        this.provider98 = Concat.createProvider(this, 98);
        this.provider97 = Concat.createProvider(this, 97);
        this.provider96 = Concat.createProvider(this, 96);
        this.provider100 = Concat.createProvider(this, 100);
        this.provider101 = Concat.createProvider(this, 101);
        this.provider102 = Concat.createProvider(this, 102);
        this.provider103 = Concat.createProvider(this, 103);
        this.provider104 = Concat.createProvider(this, 104);
        this.provider105 = Concat.createProvider(this, 105);
        this.provider106 = Concat.createProvider(this, 106);
        this.provider99 = Concat.createProvider(this, 99);
        this.provider107 = Concat.createProvider(this, 107);
        this.provider109 = Concat.createProvider(this, 109);
        this.provider108 = Concat.createProvider(this, 108);
        this.provider110 = Concat.createProvider(this, 110);
        this.provider111 = Concat.createProvider(this, 111);
        this.provider112 = Concat.createProvider(this, 112);
        this.provider114 = Concat.createProvider(this, 114);
        this.provider116 = Concat.createProvider(this, 116);
        this.provider115 = Concat.createProvider(this, 115);
        this.provider113 = Concat.createProvider(this, 113);
        this.provider117 = Concat.createProvider(this, 117);
        this.provider118 = Concat.createProvider(this, 118);
        this.provider119 = Concat.createProvider(this, 119);
        this.provider120 = Concat.createProvider(this, 120);
        this.provider122 = Concat.createProvider(this, 122);
        this.provider121 = Concat.createProvider(this, 121);
        this.provider123 = Concat.createProvider(this, 123);
        this.provider124 = Concat.createProvider(this, 124);
        this.provider126 = Concat.createProvider(this, 126);
        this.provider127 = Concat.createProvider(this, 127);
        this.provider125 = Concat.createProvider(this, 125);
        // Id 16 is created late, right before provider128 and the delegateB setup.
        this.provider16 = Concat.createProvider(this, 16);
        this.provider128 = Concat.createProvider(this, 128);
        DelegatingProvider delegateB = this.delegateB;
        // Id 0 is reachable only through delegateB; the same set-once check used for delegateA
        // guards this assignment.
        ServiceProvider simpleProvider2 = Concat.createProvider(this, 0);
        if (delegateB.delegate != null) {
            Checks.fail();
            throw null;
        }
        delegateB.delegate = simpleProvider2;
        this.provider129 = Concat.createProvider(this, 129);
        this.provider130 = Concat.createProvider(this, 130);
        this.provider133 = Concat.createProvider(this, 133);
        this.provider134 = Concat.createProvider(this, 134);
        this.provider132 = Concat.createProvider(this, 132);
        // Ids 131, 135 and 136 are each wrapped by SynchronizedLazy.createLazy around a
        // DependencyProvider that carries this component and the id. They are the only providers
        // not made by Concat.createProvider.
        this.provider131 = SynchronizedLazy.createLazy(new DependencyProvider(this, 131));
        this.provider135 = SynchronizedLazy.createLazy(new DependencyProvider(this, 135));
        this.provider137 = Concat.createProvider(this, 137);
        this.provider136 = SynchronizedLazy.createLazy(new DependencyProvider(this, 136));
        this.provider138 = Concat.createProvider(this, 138);
        this.provider139 = Concat.createProvider(this, 139);
        this.provider141 = Concat.createProvider(this, 141);
        this.provider140 = Concat.createProvider(this, 140);
        this.provider142 = Concat.createProvider(this, 142);
        this.provider143 = Concat.createProvider(this, 143);
        this.provider144 = Concat.createProvider(this, 144);
        this.provider145 = Concat.createProvider(this, 145);
        this.provider146 = Concat.createProvider(this, 146);
        this.provider147 = Concat.createProvider(this, 147);
        this.provider148 = Concat.createProvider(this, 148);
        this.provider149 = Concat.createProvider(this, 149);
        this.provider150 = Concat.createProvider(this, 150);
        this.provider151 = Concat.createProvider(this, 151);
        this.provider154 = Concat.createProvider(this, 154);
        this.provider155 = Concat.createProvider(this, 155);
        this.provider153 = Concat.createProvider(this, 153);
        this.provider152 = Concat.createProvider(this, 152);
        this.provider156 = Concat.createProvider(this, 156);
        this.provider157 = Concat.createProvider(this, 157);
        this.provider158 = Concat.createProvider(this, 158);
        this.provider159 = Concat.createProvider(this, 159);
        this.provider160 = Concat.createProvider(this, 160);
        this.provider161 = Concat.createProvider(this, 161);
        this.provider162 = Concat.createProvider(this, 162);
        this.provider163 = Concat.createProvider(this, 163);
        this.provider164 = Concat.createProvider(this, 164);
        this.provider165 = Concat.createProvider(this, 165);
        this.provider166 = Concat.createProvider(this, 166);
        this.provider167 = Concat.createProvider(this, 167);
        this.provider168 = Concat.createProvider(this, 168);
    }

    /**
     * Takes the HavenDatabase from databaseProvider, null-checks it, asks it for the session DAO
     * and runs SharedHelpers.checkProvidesNonNull on the DAO before returning it. The other
     * getDatabaseDao methods repeat these steps for their own DAO.
     */
    public final SessionDao getDatabaseDao1() {
        HavenDatabase havenDatabase = (HavenDatabase) this.databaseProvider.get();
        // getClass() serves as the null check: a null database throws NullPointerException here,
        // before sessionDao() is reached.
        havenDatabase.getClass();
        SessionDao dao = havenDatabase.sessionDao();
        // The DAO is returned only after this check, and each getDatabaseDao method calls it the
        // same way.
        SharedHelpers.checkProvidesNonNull(dao);
        return dao;
    }

    /**
     * Same steps as getDatabaseDao1, returning connectionProfileDao().
     */
    public final ConnectionProfileDao getDatabaseDao2() {
        HavenDatabase havenDatabase = (HavenDatabase) this.databaseProvider.get();
        havenDatabase.getClass();
        ConnectionProfileDao dao = havenDatabase.connectionProfileDao();
        SharedHelpers.checkProvidesNonNull(dao);
        return dao;
    }

    /**
     * Same steps as getDatabaseDao1, returning the result of context2Dao(), typed as Context2.
     */
    public final Context2 getDatabaseDao3() {
        HavenDatabase havenDatabase = (HavenDatabase) this.databaseProvider.get();
        havenDatabase.getClass();
        Context2 dao = havenDatabase.context2Dao();
        SharedHelpers.checkProvidesNonNull(dao);
        return dao;
    }

    /**
     * Same steps as getDatabaseDao1, returning hostKeyStore().
     */
    public final HostKeyStore getDatabaseDao4() {
        HavenDatabase havenDatabase = (HavenDatabase) this.databaseProvider.get();
        havenDatabase.getClass();
        HostKeyStore dao = havenDatabase.hostKeyStore();
        SharedHelpers.checkProvidesNonNull(dao);
        return dao;
    }

    /**
     * Returns the id-53 provider's result cast to LocalSessionManager; unlike the DAO getters, no
     * null check runs on it here.
     */
    public final LocalSessionManager getLocalSessionManager() {
        return (LocalSessionManager) this.localSessionManagerProvider.get();
    }

    /**
     * Returns the id-35 provider's result cast to FileSystemFactory.
     */
    public final FileSystemFactory getFileSystemFactory() {
        return (FileSystemFactory) this.fileSystemFactoryProvider.get();
    }

    /**
     * Collects three entries: a ProviderEntry tagged 0 over provider7, a ProotDesktopStateSource
     * over provider54, delegateA and provider61, and a ProviderEntry tagged 1 over delegateB. Each
     * provider is passed through LazyRef.of first. Both delegates already hold their delegate,
     * because the constructor set them before any method can run.
     */
    public final Set getBuilderSet() {
        // Initial capacity 3 matches the three entries added below.
        ArrayList list = new ArrayList(3);

        LazyRef lazyRef1 = LazyRef.of(this.provider7);
        // Tag 0 sets this entry apart from the delegateB entry, which uses the same ProviderEntry
        // class with tag 1.
        ProviderEntry entry1 = new ProviderEntry(lazyRef1, (byte) 0);
        list.add(entry1);

        LazyRef lazyRef3 = LazyRef.of(this.provider54);
        LazyRef lazyRef4 = LazyRef.of(this.delegateA);
        LazyRef lazyRef5 = LazyRef.of(this.provider61);
        // Through delegateA, this entry's middle reference reaches the id-58 provider rather than
        // any providerNN field.
        ProotDesktopStateSource entry2 = new ProotDesktopStateSource(lazyRef3, lazyRef4, lazyRef5);
        list.add(entry2);

        LazyRef lazyRef2 = LazyRef.of(this.delegateB);
        ProviderEntry entry3 = new ProviderEntry(lazyRef2, (byte) 1);
        list.add(entry3);

        // Size 0 gives the shared empty set and size 1 a singleton. With the three entries added
        // above, the HashSet branch runs, so entries equal by equals() collapse into one,
        // iteration order need not follow insertion order, and the returned set cannot be
        // modified.
        int size = list.size();
        if (size == 0) {
            return Collections.emptySet();
        } else if (size == 1) {
            return Collections.singleton(list.get(0));
        } else {
            return Collections.unmodifiableSet(new HashSet(list));
        }
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /**
     * Same steps as getDatabaseDao1, returning keyStore2().
     */
    public final KeyStore2 getDatabaseDao5() {
        HavenDatabase havenDatabase = (HavenDatabase) this.databaseProvider.get();
        havenDatabase.getClass();
        KeyStore2 dao = havenDatabase.keyStore2();
        SharedHelpers.checkProvidesNonNull(dao);
        return dao;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        HavenAppComponentImpl component = this.component;
        return new RetainedBuilderImpl(component);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        HavenAppComponentImpl component = this.component;
        return new ServiceBuilderImpl();
    }
}
