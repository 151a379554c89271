package unnamed;

/**
 * Encoded OBJECT IDENTIFIER bodies of the named EC curves a SEC1 key may carry.
 */
public final class CurveOids {
    private CurveOids() {
    }

    /** 1.2.840.10045.3.1.7 */
    public static final byte[] SECP256R1 = {0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x03, 0x01, 0x07};
    /** 1.3.132.0.34 */
    public static final byte[] SECP384R1 = {0x2B, (byte) 0x81, 0x04, 0x00, 0x22};
    /** 1.3.132.0.35 */
    public static final byte[] SECP521R1 = {0x2B, (byte) 0x81, 0x04, 0x00, 0x23};
}
