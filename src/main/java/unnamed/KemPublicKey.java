package unnamed;

/** An ML-KEM encapsulation key: the encoded vector t and the matrix seed rho. */
public final class KemPublicKey {
    public final KemParameters params;
    public final byte[] vector;
    public final byte[] seed;

    public KemPublicKey(KemParameters params, byte[] vector, byte[] seed) {
        this.params = params;
        this.vector = vector;
        this.seed = seed;
    }

    /** vector || seed, as the key is sent. */
    public byte[] encoded() {
        byte[] out = new byte[vector.length + seed.length];
        System.arraycopy(vector, 0, out, 0, vector.length);
        System.arraycopy(seed, 0, out, vector.length, seed.length);
        return out;
    }
}
