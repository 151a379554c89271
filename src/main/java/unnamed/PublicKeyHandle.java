package unnamed;

/** The public half of an ML-KEM key pair. */
public final class PublicKeyHandle {
    public final KemPublicKey key;

    public PublicKeyHandle(KemPublicKey key) {
        this.key = key;
    }

    public byte[] encoded() {
        return key.encoded();
    }
}
