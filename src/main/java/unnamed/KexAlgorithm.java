package unnamed;

import java.security.GeneralSecurityException;

/** A key exchange method (RFC 4253 section 7-8): the client's ephemeral public key, the shared secret from the server's reply, the exchange hash's algorithm. */
public interface KexAlgorithm {
    byte[] generateClientKeys2() throws GeneralSecurityException;

    String getHashAlgorithm();

    byte[] deriveSharedSecret(byte[] payload);

    void clearSecrets();
}
