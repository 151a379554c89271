package unnamed;

/**
 * Reads the underlay network a WireGuard config names: a comment line
 * {@code # HavenUnderlayNetwork = WIFI} (wg-quick skips comments). No such line, or a name
 * NetworkTypeNames does not know, gives DEFAULT.
 */
public final class NetworkTypeParser {
    public static final String KEY = "HavenUnderlayNetwork";

    private NetworkTypeParser() {
    }

    public static NetworkType parseNetworkType(String configText) {
        for (String line : configText.split("\r?\n")) {
            String entry = line.trim();
            if (!entry.startsWith("#")) continue;
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(1, eq).trim().equalsIgnoreCase(KEY)) {
                return NetworkTypeNames.fromKey(entry.substring(eq + 1));
            }
        }
        return NetworkType.DEFAULT;
    }

    public static NetworkType parse(String configText) {
        return parseNetworkType(configText);
    }
}
