/*
 * Decides whether the legacy ssh-rsa host key fallback is allowed, and builds the warning shown
 * after such a connection. isFallbackEnabledFor parses a raw string into a key/value map.
 * isFallbackEnabled then looks in that map for a recognized key, comparing keys and values trimmed
 * and lowercased against the three static sets.
 */
package unnamed;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class HostKeyPolicy {
    public static final Set LEGACY_FALLBACK_KEYS;
    public static final Set FALSE_VALUES;
    public static final Set TRUE_VALUES;

    /**
     * The host must be non-null, since getClass throws NullPointerException otherwise; the port is
     * printed exactly as given.
     */
    public static final String buildLegacyRsaWarning(int port, String host) {
        host.getClass();
        return "Connected to " + host + ":" + port + " using the legacy ssh-rsa host key algorithm (SHA-1). The server offered no modern alternative — consider upgrading it or enabling rsa-sha2-256/512 on it.";
    }

    public static final boolean isFallbackEnabled(Map map) {
        map.getClass();
        Iterator iterator = map.entrySet().iterator();
        Object match = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            // Keys are compared trimmed and in Locale.ROOT lowercase, so " LegacyHostKeyFallback "
            // matches. If several keys match, the last one iterated wins.
            String normalized = StringUtils.trim((String) ((Map.Entry) candidate).getKey()).toString().toLowerCase(Locale.ROOT);
            normalized.getClass();
            if (LEGACY_FALLBACK_KEYS.contains(normalized)) {
                match = candidate;
            }
        }
        Map.Entry entry = (Map.Entry) match;
        if (entry != null) {
            String value = (String) entry.getValue();
            if (value != null) {
                String trimmed = StringUtils.trim(value).toString();
                if (trimmed != null) {
                    String lowered = trimmed.toLowerCase(Locale.ROOT);
                    lowered.getClass();
                    // Returns false only for no, false, off or 0 after trimming and lowercasing. A
                    // missing key, a null value or any other text such as "maybe" ends at return
                    // true.
                    if (FALSE_VALUES.contains(lowered)) {
                        return false;
                    }
                    TRUE_VALUES.contains(lowered);
                }
            }
        }
        return true;
    }

    public static final boolean isFallbackEnabledFor(String query) {
        TextPattern pattern = Constants.pattern;
        return isFallbackEnabled(AndroidHelpers.parseCookieHeader(query));
    }

    static {
        // Entries must stay lowercase because lookups use lowercased input; an uppercase entry
        // here could never match.
        String[] strArr = new String[2];
        strArr[0] = "havenlegacyhostkeyfallback";
        strArr[1] = "legacyhostkeyfallback";
        LEGACY_FALLBACK_KEYS = ByteArrays.toSet(strArr);
        String[] strArr2 = new String[4];
        strArr2[0] = "no";
        strArr2[1] = "false";
        strArr2[2] = "off";
        strArr2[3] = "0";
        FALSE_VALUES = ByteArrays.toSet(strArr2);
        String[] strArr3 = new String[4];
        strArr3[0] = "yes";
        strArr3[1] = "true";
        strArr3[2] = "on";
        strArr3[3] = "1";
        TRUE_VALUES = ByteArrays.toSet(strArr3);
    }
}
