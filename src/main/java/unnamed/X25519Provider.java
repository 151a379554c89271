package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * CryptoTables' codec: the X25519 key agreement, first checked against RFC 7748's Diffie-Hellman
 * test vectors (KEY1 Alice's secret, KEY2 her public key, KEY3 Bob's public key, KEY4 the shared
 * secret); an implementation that gives other values is refused.
 */
public final class X25519Provider implements ValueProducer {
    @Override
    public Object produce() {
        X25519KeyAgreement agreement = new X25519KeyAgreement();
        try {
            if (!Arrays.equals(agreement.generatePublicKey(CryptoTables.KEY1), CryptoTables.KEY2)
                    || !Arrays.equals(agreement.computeSharedSecret(CryptoTables.KEY1, CryptoTables.KEY3), CryptoTables.KEY4)) {
                throw new IllegalStateException("X25519 fails the RFC 7748 test vectors");
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("X25519 fails the RFC 7748 test vectors", e);
        }
        return agreement;
    }
}
