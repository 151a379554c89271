package unnamed;

/**
 * A WireGuard config's text as the tunnel form stores it: line ends made \n and the text trimmed,
 * the underlay network held in the comment line NetworkTypeParser reads.
 */
public final class ConfigText {
    private ConfigText() {
    }

    /** [text] with \r\n and \r made \n, trimmed. */
    public static String normalize(String text) {
        return text.replace("\r\n", "\n").replace('\r', '\n').trim();
    }

    /** [text] without its underlay comment lines, under one naming [network] (none for DEFAULT), ending in \n. */
    public static String withUnderlay(NetworkType network, String text) {
        StringBuilder out = new StringBuilder();
        if (network != NetworkType.DEFAULT) {
            out.append("# ").append(NetworkTypeParser.KEY).append(" = ").append(network.name()).append('\n');
        }
        for (String line : text.split("\n", -1)) {
            String entry = line.trim();
            int eq = entry.indexOf('=');
            if (entry.startsWith("#") && eq > 0 && entry.substring(1, eq).trim().equalsIgnoreCase(NetworkTypeParser.KEY)) {
                continue;
            }
            out.append(line).append('\n');
        }
        return out.toString().trim().concat("\n");
    }
}
