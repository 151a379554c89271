package unnamed;

/** A generated ML-KEM key pair. */
public final class KemKeyPair {
    public final PublicKeyHandle publicKey;
    public final PrivateKeyHandle privateKey;

    public KemKeyPair(PublicKeyHandle publicKey, PrivateKeyHandle privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }
}
