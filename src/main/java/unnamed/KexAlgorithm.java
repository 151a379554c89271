package unnamed;

import java.security.GeneralSecurityException;

/**
 * A key exchange method (RFC 4253 section 7-8): the client's ephemeral public key, the shared secret from the server's reply, the exchange hash's algorithm.
 * The implementations name each operation differently; each group of names below is one operation, and an
 * implementation overrides one name of each group (the defaults hand on around the group to that one).
 */
public interface KexAlgorithm {
    default byte[] generateClientKeys2() throws GeneralSecurityException {
        return generateClientKeys();
    }

    default byte[] generateClientKeys() throws GeneralSecurityException {
        return generatePublicKey();
    }

    default byte[] generatePublicKey() throws GeneralSecurityException {
        return generateClientKeys2();
    }

    default String getHashAlgorithm() {
        return getName();
    }

    default String getName() {
        return getHashAlgorithm();
    }

    /** The shared secret K from the server's reply, encoded as the exchange hash takes it (mpint or string). */
    default byte[] deriveSharedSecret(byte[] payload) {
        return computeSharedSecret(payload);
    }

    default byte[] computeSharedSecret(byte[] payload) {
        return deriveSharedSecret(payload);
    }

    default void clearSecrets() {
        wipe();
    }

    default void wipe() {
        reset();
    }

    default void reset() {
        clearSecrets();
    }
}
