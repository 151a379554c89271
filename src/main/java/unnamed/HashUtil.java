package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Short hashes that stand for host names, labels and addresses in log lines, so the logs do not
 * carry them in plain text.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** The first eight hex digits of the SHA-256 of [text] ("null" for null). */
    public static String shortHash(String text) {
        if (text == null) return "null";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder(8);
            for (int i = 0; i < 4; i++) out.append(String.format("%02x", digest[i]));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** [host]'s short hash with ":" and [port] after it. */
    public static String hashWithSuffix(String host, int port) {
        return shortHash(host) + ":" + port;
    }
}
