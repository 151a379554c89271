package unnamed;

/** An ML-KEM parameter set: module rank k, noise eta1, and the sizes of the encoded keys. */
public final class KemParameters {
    public static final KemParameters ML_KEM_512 = new KemParameters("ML-KEM-512", (byte) 2, (byte) 3);
    public static final KemParameters ML_KEM_768 = new KemParameters("ML-KEM-768", (byte) 3, (byte) 2);
    public static final KemParameters ML_KEM_1024 = new KemParameters("ML-KEM-1024", (byte) 4, (byte) 2);

    public final String name;
    public final byte rank;
    public final byte eta;
    /** The encoded secret vector: 384 bytes a polynomial. */
    public final int secretVectorBytes;
    /** The encapsulation key: the encoded vector and the 32-byte matrix seed. */
    public final int publicKeyBytes;

    public KemParameters(String name, byte rank, byte eta) {
        this.name = name;
        this.rank = rank;
        this.eta = eta;
        this.secretVectorBytes = 384 * rank;
        this.publicKeyBytes = 384 * rank + 32;
    }

    @Override
    public String toString() {
        return name;
    }
}
