package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A certificate's SHA-256 fingerprint as upper-case hex pairs joined by colons ("AB:CD:..."). */
public final class Fingerprints {
    private Fingerprints() {
    }

    public static String fingerprint(byte[] encoded) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
        StringBuilder text = new StringBuilder(digest.length * 3);
        for (byte b : digest) {
            if (text.length() > 0) {
                text.append(':');
            }
            text.append(String.format("%02X", b & 0xff));
        }
        return text.toString();
    }
}
