/*
 * Builds apt-get command strings behind PackageOps, and reads apt output to judge whether package
 * metadata looks stale or an install finished. Every command first deletes the dpkg and apt lock
 * files and then runs apt-get with a noninteractive frontend, so a leftover lock or a prompt does
 * not block it.
 */
package sh.haven.core.local.proot;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringUtils;

public final class Apt implements PackageOps {
    public static final Apt INSTANCE = new Apt();

    /**
     * The trailing semicolon lets the following apt-get run whether or not rm succeeds.
     */
    private static final String CLEAR_LOCK =
            "rm -f /var/lib/dpkg/lock /var/lib/dpkg/lock-frontend /var/cache/apt/archives/lock;";
    /**
     * Placed right before apt-get, this sets the variable for that one command only.
     */
    private static final String ENV = "DEBIAN_FRONTEND=noninteractive";

    @Override
    public String updateCmd() {
        return CLEAR_LOCK + " " + ENV + " apt-get update -y";
    }

    @Override
    public String upgradeCmd() {
        // The lock clearing and the ENV prefix are repeated because && starts a new command that
        // the first prefix does not reach, and a failed update skips the upgrade.
        return CLEAR_LOCK + " " + ENV + " apt-get update -y && "
                + CLEAR_LOCK + " " + ENV + " apt-get full-upgrade -y --fix-missing";
    }

    @Override
    public String installCmd(final List<String> pkgs) {
        return CLEAR_LOCK + " " + ENV + " apt-get install -y --no-install-recommends --fix-missing "
                + CollectionUtils.joinToString(pkgs, " ", null, null, null, 62);
    }

    @Override
    public String removeCmd(final List<String> pkgs) {
        return CLEAR_LOCK + " " + ENV + " apt-get remove -y "
                + CollectionUtils.joinToString(pkgs, " ", null, null, null, 62);
    }

    /** Package metadata looks stale or locally inconsistent. */
    @Override
    public boolean looksLikeStaleDb(final String output) {
        return StringUtils.contains(output, "Unable to locate package", false)
                || StringUtils.contains(output, "has no installation candidate", false)
                || (StringUtils.contains(output, "Release file", false)
                        && StringUtils.contains(output, "expired", false))
                || StringUtils.contains(output, "does not have a Release file", false)
                || StringUtils.contains(output, "404  Not Found", false);
    }

    @Override
    public boolean installSucceeded(final String output) {
        // A single occurrence of "Setting up " anywhere in the output is enough to report success.
        return StringUtils.contains(output, "Setting up ", false);
    }

    private Apt() {
    }
}
