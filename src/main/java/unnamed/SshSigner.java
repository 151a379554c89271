package unnamed;

import java.security.PrivateKey;

/**
 * Signs data with a private key and returns the SSH signature blob for the named algorithm.
 */
public interface SshSigner {
    byte[] sign(PrivateKey privateKey, byte[] data, String algorithm);
}
