package unnamed;

import java.security.KeyPair;

/**
 * An imported private key: its SSH key type, the JCE key pair and the signature algorithm used
 * with it (for RSA, rsa-sha2-512 under the ssh-rsa key type).
 */
public final class SshKeyPair {
    public final String keyType;
    public final KeyPair keyPair;
    public final String signatureAlgorithm;

    public SshKeyPair(String keyType, KeyPair keyPair, String signatureAlgorithm) {
        this.keyType = keyType;
        this.keyPair = keyPair;
        this.signatureAlgorithm = signatureAlgorithm;
    }
}
