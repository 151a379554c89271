package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * TOTP codes (RFC 6238 over RFC 4226's HOTP) from Base32 secrets, as the vault's TOTP entries
 * show them.
 */
public final class HavenUtils {
    private static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /** The mark a lazy value holds until its initializer has run (compared by identity). */
    public static final HavenUtils KIND_THIRTEEN = new HavenUtils();

    private HavenUtils() {
    }

    /**
     * Decodes a Base32 secret (RFC 4648 alphabet, any case, spaces and '=' padding ignored).
     * A character outside the alphabet throws IllegalArgumentException.
     */
    public static byte[] decodeBase32(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int buffer = 0;
        int bits = 0;
        String upper = text.toUpperCase(Locale.ROOT);
        for (int i = 0; i < upper.length(); i++) {
            char c = upper.charAt(i);
            if (c == ' ' || c == '=') {
                continue;
            }
            int value = BASE32_ALPHABET.indexOf(c);
            if (value < 0) {
                throw new IllegalArgumentException("Invalid Base32 character: " + c);
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.write((buffer >> bits) & 0xff);
            }
        }
        return out.toByteArray();
    }

    /** The TOTP code of a Base32 secret at the given time, zero-padded to digits. */
    public static String totp(String secret, long timeMillis, HashAlgorithm algorithm, int digits, int period) {
        long counter = Math.floorDiv(timeMillis / 1000L, (long) period);
        byte[] hash;
        try {
            String macName = "Hmac" + algorithm.name();
            Mac mac = Mac.getInstance(macName);
            mac.init(new SecretKeySpec(decodeBase32(secret), macName));
            hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("TOTP: " + e.getMessage(), e);
        }
        // Dynamic truncation (RFC 4226 5.3): four bytes at the offset named by the low nibble of
        // the last byte, top bit cleared.
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        long modulus = 1;
        for (int i = 0; i < digits; i++) {
            modulus *= 10;
        }
        StringBuilder code = new StringBuilder(Long.toString(binary % modulus));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }

    /** The code for the current time (mask bit 2: the time was left to its default). */
    public static String totpWithDefaults(String secret, HashAlgorithm algorithm, int digits, int period, int mask) {
        return totp(secret, System.currentTimeMillis(), algorithm, digits, period);
    }

    /** The usbredir bulk reply under the name the bulk worker calls it by (UsbRedirProtocol.kt). */
    public static byte[] encodeBulk(BulkPacket packet, int status, int length, byte[] data, int streamId, boolean ids64) {
        return UsbRedirProtocolKt.encodeBulk(packet, status, length, data, streamId, ids64);
    }
}
