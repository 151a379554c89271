/*
 * Holds a fixed, built-in list of guest service presets, reached through the INSTANCE singleton or
 * the static fields. Each preset bundles the package names for each package family, the paths
 * whose presence marks the service as installed, the config files to write, and two shell scripts:
 * one run before start and one that launches the service. Only MariaDB is defined. byId looks a
 * preset up by its id.
 */
package sh.haven.core.local.proot;

import java.util.List;

import kotlin.Pair;
import unnamed.Objects2;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Catalog of known guest service presets. Each entry carries the packages per
 * package family, the binaries that indicate an installed service, config files
 * to write, and the pre-start and launch scripts.
 */
public final class GuestServiceCatalog {

    /**
     * The constructor is private, so this is the only instance; both getters return the same
     * static data as the static fields.
     */
    public static final GuestServiceCatalog INSTANCE = new GuestServiceCatalog();

    /**
     * The pre-start script creates the data and runtime directories. It initializes the data
     * directory only when its mysql subdirectory is missing, so later starts keep existing data.
     * It first tries the installer with the root auth-method option and reruns without it if that
     * fails. The launch script extends PATH, takes whichever of mariadbd or mysqld it finds first,
     * and uses exec so the daemon replaces the shell. The health paths have no leading slash. The
     * arch set holds every Arch entry, so no architecture is excluded.
     */
    private static final GuestServicePreset MARIADB = new GuestServicePreset(
            /* pId      = */ "mariadb",
            /* pLabel   = */ "MariaDB",
            /* pSummary = */
            "MySQL-compatible SQL server on 127.0.0.1:3306 (mariadb / mysql client included).",
            /* pPort = */ 3306,
            /* pPackages = */ MapsKt.mapOf(
                    new Pair(PackageFamily.APK, ArraysKt.asList(new String[]{"mariadb", "mariadb-client"})),
                    new Pair(PackageFamily.APT, ArraysKt.asList(new String[]{"mariadb-server", "mariadb-client"})),
                    new Pair(PackageFamily.PACMAN, CollectionsKt.listOf("mariadb")),
                    new Pair(PackageFamily.XBPS, ArraysKt.asList(new String[]{"mariadb", "mariadb-client"}))
            ),
            /* pHealthBinary = */ ArraysKt.asList(new String[]{"usr/bin/mariadbd", "usr/sbin/mariadbd", "usr/bin/mysqld", "usr/sbin/mysqld"}),
            /* pExtraFiles = */ CollectionsKt.listOf(new PackConfigWrite(
                    "/root/.my.cnf", "[client]\nhost=127.0.0.1\nport=3306\nuser=root")),
            /* pPreStart = */ "mkdir -p /var/lib/haven-mariadb /tmp/haven-mariadb\n"
                    + "if [ ! -d /var/lib/haven-mariadb/mysql ]; then\n"
                    + "  INSTALL_DB=$(command -v mariadb-install-db || command -v mysql_install_db)\n"
                    + "  \"$INSTALL_DB\" --no-defaults --user=root --datadir=/var/lib/haven-mariadb --auth-root-authentication-method=normal \\\n"
                    + "    || \"$INSTALL_DB\" --no-defaults --user=root --datadir=/var/lib/haven-mariadb\n"
                    + "fi",
            /* pLaunch = */ "export PATH=\"/usr/local/sbin:/usr/local/bin:/usr/sbin:/usr/bin:/sbin:/bin:$PATH\"\n"
                    + "mkdir -p /var/lib/haven-mariadb /tmp/haven-mariadb\n"
                    + "DAEMON=$(command -v mariadbd || command -v mysqld)\n"
                    + "exec \"$DAEMON\" --no-defaults --user=root --datadir=/var/lib/haven-mariadb --socket=/tmp/haven-mariadb/mysqld.sock --pid-file=/tmp/haven-mariadb/mysqld.pid --bind-address=127.0.0.1 --port=3306 --skip-networking=0 --innodb-use-native-aio=0",
            false, CollectionsKt.emptyList(), CollectionsKt.toSet(Arch.getEntries()), CollectionsKt.emptyList()
    );

    /** All presets the catalog offers. */
    public static final List<GuestServicePreset> PRESETS =
            CollectionsKt.listOf(MARIADB);

    /**
     * The private constructor stops callers from creating further catalogs.
     */
    private GuestServiceCatalog() {}

    public final List<GuestServicePreset> getPRESETS() {
        return PRESETS;
    }

    public final GuestServicePreset getMARIADB() {
        return MARIADB;
    }

    /** The catalog entry with [id], or null if no such preset. */
    public static GuestServicePreset byId(String id) {
        // This is a linear scan in list order, so the first preset with a matching id wins. With
        // one preset, byId("mariadb") returns MARIADB.
        for (GuestServicePreset p : PRESETS) {
            if (Objects2.equal(p.getId(), id)) return p;
        }
        // No preset matched, so the caller gets null and must check for it.
        return null;
    }
}
