package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import org.bouncycastle.crypto.digests.SHAKEDigest;

/**
 * Two parts under one name. An instance is the structural-equality snapshot policy (equalityPolicy).
 * The static members are ML-KEM's polynomial arithmetic over Z_3329[X]/(X^256 + 1) (FIPS 203):
 * matrix sampling, centred binomial noise, the NTT, products in the NTT domain and 12-bit encoding.
 */
public final class PolyMath implements SnapshotMutationPolicy {
    public static final PolyMath equalityPolicy = new PolyMath();

    private static final int Q = 3329;
    /** 17^BitRev7(i) mod q. */
    private static final int[] ZETAS = new int[128];
    /** 17^(2 BitRev7(i) + 1) mod q. */
    private static final int[] GAMMAS = new int[128];

    static {
        for (int i = 0; i < 128; i++) {
            int rev = Integer.reverse(i) >>> 25;
            ZETAS[i] = power(17, rev);
            GAMMAS[i] = power(17, 2 * rev + 1);
        }
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int power(int base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % Q;
        }
        return (int) result;
    }

    /** The SHAKE128 stream of seed || x || y that SampleNTT reads. */
    public static SHAKEDigest sampleMatrixEntry(byte[] seed, byte x, byte y) {
        SHAKEDigest xof = new SHAKEDigest(128);
        xof.update(seed, 0, seed.length);
        xof.update(x);
        xof.update(y);
        return xof;
    }

    /** SampleNTT: coefficients below q taken 12 bits at a time from the stream. */
    public static int[] toPolynomial(SHAKEDigest xof) {
        int[] poly = new int[256];
        byte[] block = new byte[168];
        int count = 0;
        while (count < 256) {
            xof.doOutput(block, 0, block.length);
            for (int i = 0; i + 2 < block.length && count < 256; i += 3) {
                int b0 = block[i] & 0xFF;
                int b1 = block[i + 1] & 0xFF;
                int b2 = block[i + 2] & 0xFF;
                int d1 = b0 | ((b1 & 0x0F) << 8);
                int d2 = (b1 >> 4) | (b2 << 4);
                if (d1 < Q) {
                    poly[count++] = d1;
                }
                if (d2 < Q && count < 256) {
                    poly[count++] = d2;
                }
            }
        }
        return poly;
    }

    /** PRF: 64 * eta bytes of SHAKE256(seed || nonce). */
    public static byte[] expandNoise(byte nonce, byte[] seed, byte eta) {
        SHAKEDigest prf = new SHAKEDigest(256);
        prf.update(seed, 0, seed.length);
        prf.update(nonce);
        byte[] out = new byte[64 * eta];
        prf.doFinal(out, 0, out.length);
        return out;
    }

    /** SamplePolyCBD: each coefficient is the sum of eta bits less the sum of the next eta. */
    public static int[] sampleNoise(byte eta, byte[] bytes) {
        int[] poly = new int[256];
        for (int i = 0; i < 256; i++) {
            int value = 0;
            for (int j = 0; j < eta; j++) {
                value += bit(bytes, 2 * i * eta + j) - bit(bytes, 2 * i * eta + eta + j);
            }
            poly[i] = Math.floorMod(value, Q);
        }
        return poly;
    }

    private static int bit(byte[] bytes, int index) {
        return (bytes[index >> 3] >> (index & 7)) & 1;
    }

    /** The number-theoretic transform, in place. */
    public static void forwardTransform(int[] poly) {
        int k = 1;
        for (int len = 128; len >= 2; len >>= 1) {
            for (int start = 0; start < 256; start += 2 * len) {
                int zeta = ZETAS[k++];
                for (int j = start; j < start + len; j++) {
                    int t = (int) ((long) zeta * poly[j + len] % Q);
                    poly[j + len] = Math.floorMod(poly[j] - t, Q);
                    poly[j] = (poly[j] + t) % Q;
                }
            }
        }
    }

    /** ByteEncode12 of poly's coefficients (reduced mod q) into out from offset: 384 bytes. */
    public static void encodePolynomial(byte[] out, int offset, int[] poly) {
        for (int i = 0; i < 128; i++) {
            int a = Math.floorMod(poly[2 * i], Q);
            int b = Math.floorMod(poly[2 * i + 1], Q);
            out[offset + 3 * i] = (byte) a;
            out[offset + 3 * i + 1] = (byte) ((a >> 8) | (b << 4));
            out[offset + 3 * i + 2] = (byte) (b >> 4);
        }
    }

    /** In the NTT domain: result[i] = sum over j of matrix[i][j] * vector[j] (matrix[j][i] when transposed). */
    public static int[][] multiplyMatrixVector(int[][][] matrix, int[][] vector, boolean transpose) {
        int rank = vector.length;
        int[][] result = new int[rank][];
        for (int i = 0; i < rank; i++) {
            int[] sum = new int[256];
            for (int j = 0; j < rank; j++) {
                addInPlace(sum, multiply(transpose ? matrix[j][i] : matrix[i][j], vector[j]));
            }
            result[i] = sum;
        }
        return result;
    }

    /** MultiplyNTTs: 128 products of degree-one polynomials modulo X^2 - gamma. */
    private static int[] multiply(int[] a, int[] b) {
        int[] c = new int[256];
        for (int i = 0; i < 128; i++) {
            long a0 = a[2 * i];
            long a1 = a[2 * i + 1];
            long b0 = b[2 * i];
            long b1 = b[2 * i + 1];
            c[2 * i] = (int) ((a0 * b0 + a1 * b1 % Q * GAMMAS[i]) % Q);
            c[2 * i + 1] = (int) ((a0 * b1 + a1 * b0) % Q);
        }
        return c;
    }

    /** a += b, coefficient by coefficient, mod q. */
    public static void addInPlace(int[] a, int[] b) {
        for (int i = 0; i < 256; i++) {
            a[i] = (a[i] + b[i]) % Q;
        }
    }
}
