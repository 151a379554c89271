package unnamed;

import java.util.Arrays;

/** ecdh-sha2-nistp256/384/521 (RFC 5656 section 4): Q_C an uncompressed point, K the shared x coordinate as an mpint. */
public final class NamedCurveKeyExchange implements KexAlgorithm {
    private final String curveName;
    private final EcdhAgreement agreement;

    public NamedCurveKeyExchange(String curveName) {
        this.curveName = curveName;
        this.agreement = new EcdhAgreement(curveName);
    }

    @Override
    public byte[] generateClientKeys2() {
        return agreement.generatePublicKey();
    }

    /** RFC 5656 section 6.2.1: SHA-256 up to 256-bit curves, SHA-384 up to 384, SHA-512 above. */
    @Override
    public String getHashAlgorithm() {
        switch (curveName) {
            case "nistp256":
                return "SHA-256";
            case "nistp384":
                return "SHA-384";
            default:
                return "SHA-512";
        }
    }

    @Override
    public byte[] deriveSharedSecret(byte[] serverKey) {
        byte[] x = agreement.deriveEcdhSecret(serverKey);
        byte[] k = ClipboardHelper.toSshMpint(x);
        Arrays.fill(x, (byte) 0);
        return k;
    }

    @Override
    public void clearSecrets() {
        agreement.reset();
    }
}
