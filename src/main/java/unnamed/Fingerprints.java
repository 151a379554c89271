package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256 fingerprints as the MCP settings show them: upper-case hex bytes joined by colons. */
public final class Fingerprints {
    private Fingerprints() {
    }

    public static String fingerprint(byte[] encoded) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
        StringBuilder out = new StringBuilder(digest.length * 3);
        for (byte b : digest) {
            if (out.length() > 0) {
                out.append(':');
            }
            out.append(String.format("%02X", b & 0xff));
        }
        return out.toString();
    }
}
