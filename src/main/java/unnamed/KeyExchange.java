/*
 * Declares key agreement: reading this side's public key, deriving a public key from key bytes,
 * and computing a shared secret from a private key and a peer's public bytes.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface KeyExchange {

    byte[] getPublicKey() throws InvalidKeySpecException;

    byte[] generatePublicKey(byte[] publicXY) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;

    byte[] computeSharedSecret(byte[] privKey, byte[] publicXY) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;

    /** The public key for the secret getPublicKey gave (the name the hybrid exchanges call). */
    default byte[] derivePublicKey(byte[] privateKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // Forwards the bytes unchanged to generatePublicKey.
        return generatePublicKey(privateKey);
    }
}
