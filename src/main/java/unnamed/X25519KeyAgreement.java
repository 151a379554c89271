package unnamed;

import java.security.InvalidKeyException;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.rfc7748.X25519;

/** X25519 (RFC 7748) on raw 32-byte keys: getPublicKey makes a new secret scalar, generatePublicKey its public key. */
public final class X25519KeyAgreement implements KeyExchange {
    private final SecureRandom random = new SecureRandom();

    @Override
    public byte[] getPublicKey() {
        byte[] secret = new byte[X25519.SCALAR_SIZE];
        X25519.generatePrivateKey(random, secret);
        return secret;
    }

    @Override
    public byte[] generatePublicKey(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != X25519.SCALAR_SIZE) throw new InvalidKeyException("X25519 private key must be 32 bytes");
        byte[] publicKey = new byte[X25519.POINT_SIZE];
        X25519.generatePublicKey(privateKey, 0, publicKey, 0);
        return publicKey;
    }

    /** The raw 32-byte X25519 output; a peer key of the wrong size or one giving all zeroes is refused. */
    @Override
    public byte[] computeSharedSecret(byte[] privateKey, byte[] peerPublicKey) throws InvalidKeyException {
        if (privateKey.length != X25519.SCALAR_SIZE || peerPublicKey.length != X25519.POINT_SIZE) {
            throw new InvalidKeyException("X25519 keys must be 32 bytes");
        }
        byte[] secret = new byte[X25519.POINT_SIZE];
        if (!X25519.calculateAgreement(privateKey, 0, peerPublicKey, 0, secret, 0)) {
            throw new InvalidKeyException("X25519 shared secret is all zeroes");
        }
        return secret;
    }
}
