/*
 * Byte writer whose size is the SHA3-256 digest length in bytes, the algorithm's bit length
 * divided by 8, so 256 bits gives 32.
 */
package unnamed;

public final class Sha3256Digest extends AbstractByteWriter {
    public static final DigestAlgorithm HASH_ALGORITHM = DigestAlgorithm.SHA3_256;
    public final int digestLength;

    public Sha3256Digest() {
        this.digestLength = HASH_ALGORITHM.bitLength / Byte.SIZE;
    }

    @Override
    public final int size() {
        return this.digestLength;
    }
}
