package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/** curve25519-sha256 (RFC 8731): Q_C is the client's X25519 public key, K the X25519 output read as an mpint. */
public final class DhKeyExchange implements KexAlgorithm {
    private final X25519KeyAgreement agreement = new X25519KeyAgreement();
    private byte[] secretKey;

    @Override
    public byte[] generateClientKeys2() throws GeneralSecurityException {
        clearSecrets();
        secretKey = agreement.getPublicKey();
        return agreement.generatePublicKey(secretKey);
    }

    @Override
    public String getHashAlgorithm() {
        return "SHA-256";
    }

    @Override
    public byte[] deriveSharedSecret(byte[] serverKey) {
        if (secretKey == null) throw new ChannelException2("Client keys not generated; call generateClientKeys() first", null);
        try {
            byte[] secret = agreement.computeSharedSecret(secretKey, serverKey);
            byte[] k = ClipboardHelper.toSshMpint(secret);
            Arrays.fill(secret, (byte) 0);
            return k;
        } catch (GeneralSecurityException e) {
            throw new ChannelException2("curve25519 key exchange failed", e);
        }
    }

    @Override
    public void clearSecrets() {
        if (secretKey != null) Arrays.fill(secretKey, (byte) 0);
        secretKey = null;
    }
}
