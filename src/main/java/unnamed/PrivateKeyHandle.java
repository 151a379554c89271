package unnamed;

/** An ML-KEM decapsulation key: secret vector, encapsulation key, its SHA3-256 hash and the rejection seed z. */
public final class PrivateKeyHandle {
    public final KemSecretVector secret;
    public final KemPublicKey publicKey;
    public final byte[] publicKeyHash;
    public final byte[] rejectionSeed;

    public PrivateKeyHandle(KemSecretVector secret, KemPublicKey publicKey, byte[] publicKeyHash, byte[] rejectionSeed) {
        this.secret = secret;
        this.publicKey = publicKey;
        this.publicKeyHash = publicKeyHash;
        this.rejectionSeed = rejectionSeed;
    }

    /** secret || encapsulation key || hash || z, the standard encoding. */
    public byte[] encode() {
        byte[] ek = publicKey.encoded();
        byte[] out = new byte[secret.bytes.length + ek.length + publicKeyHash.length + rejectionSeed.length];
        int at = 0;
        for (byte[] part : new byte[][]{secret.bytes, ek, publicKeyHash, rejectionSeed}) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
