/*
 * Builds command strings for the apk package manager behind the PackageOps interface, and reads
 * apk output text to judge whether package metadata looks stale or an install finished. The
 * private constructor means INSTANCE is the only instance.
 */
package sh.haven.core.local.proot;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.StringUtils;

public final class Apk implements PackageOps {
    public static final Apk INSTANCE = new Apk();

    @Override
    public String updateCmd() {
        return "apk update";
    }

    @Override
    public String upgradeCmd() {
        // The index is refreshed first, and && skips the upgrade when that refresh fails.
        return "apk update && apk upgrade --no-cache";
    }

    @Override
    public String installCmd(final List<String> pkgs) {
        // Package names are joined with single spaces after the verb.
        return "apk add " + CollectionUtils.joinToString(pkgs, " ", null, null, null, 62);
    }

    @Override
    public String removeCmd(final List<String> pkgs) {
        return "apk del " + CollectionUtils.joinToString(pkgs, " ", null, null, null, 62);
    }

    @Override
    public boolean looksLikeStaleDb(final String output) {
        // True when the output contains any one of these three phrases.
        return StringUtils.contains(output, "unable to select packages", false)
                || StringUtils.contains(output, "conflicts with", false)
                || StringUtils.contains(output, "masked in:", false);
    }

    @Override
    public boolean installSucceeded(final String output) {
        // Any occurrence of OK: anywhere in the output counts as success.
        return StringUtils.contains(output, "OK:", false);
    }

    private Apk() {
    }
}
