package unnamed;

/** A key pair as raw encodings: the public key sent to the peer and the secret key kept for decapsulation. */
public class AgreementKeyPair {
    public final byte[] publicKey;
    public final byte[] secretKey;

    public AgreementKeyPair(byte[] publicKey, byte[] secretKey) {
        this.publicKey = publicKey;
        this.secretKey = secretKey;
    }
}
