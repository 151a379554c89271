package unnamed;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * The algorithm identifiers an encrypted PKCS#8 key must name (PBES2 with PBKDF2/HMAC-SHA256 and
 * AES-256-CBC) and the checks on its parameters.
 */
public final class SshKdf {
    private SshKdf() {
    }

    /** 1.2.840.113549.1.5.13 */
    public static final byte[] PBES2_CONTEXT = {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x05, 0x0D};
    /** 1.2.840.113549.1.5.12 */
    public static final byte[] PBKDF2_CONTEXT = {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x05, 0x0C};
    /** 2.16.840.1.101.3.4.1.42 */
    public static final byte[] AES_CONTEXT = {0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x01, 0x2A};
    /** 1.2.840.113549.2.9 */
    public static final byte[] HMAC_CONTEXT = {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x02, 0x09};

    /** Fails unless oid is the expected identifier; name says which algorithm was required. */
    public static void requireOid(byte[] oid, byte[] expected, String name) throws KeyFormatException {
        if (!Arrays.equals(oid, expected)) {
            throw new KeyFormatException("Unsupported algorithm: expected " + name, null);
        }
    }

    /** The value as an int, or a failure naming what when it is negative or too large. */
    public static int toInt(BigInteger value, String what) throws KeyFormatException {
        if (value.signum() < 0 || value.bitLength() > 31) {
            throw new KeyFormatException("Invalid " + what + ": " + value, null);
        }
        return value.intValue();
    }
}
