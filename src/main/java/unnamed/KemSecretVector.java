package unnamed;

/** The encoded secret vector s (in the NTT domain) of an ML-KEM decapsulation key. */
public final class KemSecretVector {
    public final KemParameters params;
    public final byte[] bytes;

    public KemSecretVector(KemParameters params, byte[] bytes) {
        this.params = params;
        this.bytes = bytes;
    }
}
