package unnamed;

import okhttp3.internal.HostnamesKt;

/**
 * The app's name for okhttp's host canonicalization: lowercase ASCII (IDN decoded), IP literals in
 * their canonical form, null for a host that is not valid.
 */
public final class HostNormalizer {
    private HostNormalizer() {
    }

    public static String normalize(String host) {
        return HostnamesKt.toCanonicalHost(host);
    }
}
