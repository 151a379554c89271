/*
 * Builds Void Linux xbps shell command strings and classifies their output for the PackageOps
 * interface. Every command is prefixed with CLEAR_LOCK, and packages are joined with spaces.
 * installSucceeded and looksLikeStaleDb check the output for fixed substrings.
 */
package sh.haven.core.local.proot;

import java.util.List;

import unnamed.StringUtils;
import unnamed.CollectionUtils;

/** Void Linux (xbps-install / xbps-remove). */
public final class Xbps implements PackageOps {
    /**
     * A single shared instance; the private constructor blocks any others.
     */
    public static final Xbps INSTANCE = new Xbps();
    private Xbps() {}

    /**
     * Deletes leftover xbps lock files and makes sure the metadata directory exists. Errors are
     * discarded and the step ends with ';', so a failure here never stops the command that
     * follows.
     */
    private static final String CLEAR_LOCK =
        "rm -f /var/db/xbps/*.lock /var/cache/xbps/*.lock 2>/dev/null; " +
        "mkdir -p /var/db/xbps/metadata 2>/dev/null;";

    @Override
    public String installCmd(List<String> packages) {
        return CLEAR_LOCK + " xbps-install -Sy " + CollectionUtils.joinToString(packages, " ", null, null, null, 62);
    }

    @Override
    public String removeCmd(List<String> packages) {
        return CLEAR_LOCK + " xbps-remove -y " + CollectionUtils.joinToString(packages, " ", null, null, null, 62);
    }

    @Override
    public String updateCmd() {
        // xbps-install -Sy syncs repos; then the xbps tool itself is updated, twice.
        return CLEAR_LOCK + " xbps-install -Sy; " +
            CLEAR_LOCK + " xbps-install -uy xbps; " +
            CLEAR_LOCK + " xbps-install -uy xbps";
    }

    @Override
    public String upgradeCmd() {
        // Full system upgrade, after syncing repos and updating xbps twice.
        return CLEAR_LOCK + " xbps-install -Sy; " +
            CLEAR_LOCK + " xbps-install -uy xbps; " +
            CLEAR_LOCK + " xbps-install -uy xbps; " +
            CLEAR_LOCK + " xbps-install -uy";
    }

    /**
     * The output counts as a success if either marker phrase appears anywhere in it.
     */
    @Override
    public boolean installSucceeded(String output) {
        return StringUtils.contains(output, "unpacked.", false)
            || StringUtils.contains(output, "installed successfully", false);
    }

    /**
     * Any one of these phrases means a stale or unreachable repository index, for example an HTTP
     * 404 while downloading.
     */
    @Override
    public boolean looksLikeStaleDb(String output) {
        return StringUtils.contains(output, "Missing package", false) ||
            StringUtils.contains(output, "Unsatisfied dependency", false) ||
            StringUtils.contains(output, "No matching package", false) ||
            StringUtils.contains(output, "must be updated, please run", false) ||
            StringUtils.contains(output, "failed to download", false) ||
            StringUtils.contains(output, "404 Not Found", false);
    }
}
