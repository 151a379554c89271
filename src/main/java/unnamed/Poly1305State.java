package unnamed;

/**
 * The running state of one Poly1305 MAC (RFC 8439 section 2.5) in 26-bit limbs: the clamped key
 * part r (r0..r4) with 5*r (s1..s4), the final addend s (k0..k3), the accumulator h (h0..h4) and
 * a 16-byte buffer of input not yet absorbed. BiometricAuthenticator2's Poly1305 kind keys it,
 * feeds it and reads the tag.
 */
public final class Poly1305State {
    public int r0, r1, r2, r3, r4;
    public int s1, s2, s3, s4;
    public int k0, k1, k2, k3;
    public int h0, h1, h2, h3, h4;
    public final byte[] buffer = new byte[16];
    public int bufferOffset;

    /** Forgets key, accumulator and buffered input. */
    public void reset() {
        r0 = r1 = r2 = r3 = r4 = 0;
        s1 = s2 = s3 = s4 = 0;
        k0 = k1 = k2 = k3 = 0;
        h0 = h1 = h2 = h3 = h4 = 0;
        java.util.Arrays.fill(buffer, (byte) 0);
        bufferOffset = 0;
    }

    /** Absorbs the full buffer as one 16-byte block. */
    public void processBuffer() {
        processBlocks(0, 1, 0x01000000, buffer);
    }

    /**
     * Absorbs blocks 16-byte blocks of in from offset; hibit is the 2^128 bit of each block in the
     * top limb (0x01000000 for a full block, 0 for a padded last one).
     */
    public void processBlocks(int offset, int blocks, int hibit, byte[] in) {
        long mask = 0x3ffffff;
        long r0 = this.r0, r1 = this.r1, r2 = this.r2, r3 = this.r3, r4 = this.r4;
        long s1 = this.s1, s2 = this.s2, s3 = this.s3, s4 = this.s4;
        long h0 = this.h0, h1 = this.h1, h2 = this.h2, h3 = this.h3, h4 = this.h4;
        for (int b = 0; b < blocks; b++) {
            int at = offset + b * 16;
            long t0 = KeyHolder.readInt(in, at) & 0xffffffffL;
            long t1 = KeyHolder.readInt(in, at + 4) & 0xffffffffL;
            long t2 = KeyHolder.readInt(in, at + 8) & 0xffffffffL;
            long t3 = KeyHolder.readInt(in, at + 12) & 0xffffffffL;
            h0 += t0 & mask;
            h1 += ((t1 << 32 | t0) >>> 26) & mask;
            h2 += ((t2 << 32 | t1) >>> 20) & mask;
            h3 += ((t3 << 32 | t2) >>> 14) & mask;
            h4 += (t3 >>> 8) | hibit;

            long d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
            long d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2;
            long d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3;
            long d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4;
            long d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0;

            long c = d0 >>> 26;
            h0 = d0 & mask;
            d1 += c;
            c = d1 >>> 26;
            h1 = d1 & mask;
            d2 += c;
            c = d2 >>> 26;
            h2 = d2 & mask;
            d3 += c;
            c = d3 >>> 26;
            h3 = d3 & mask;
            d4 += c;
            c = d4 >>> 26;
            h4 = d4 & mask;
            h0 += c * 5;
            c = h0 >>> 26;
            h0 &= mask;
            h1 += c;
        }
        this.h0 = (int) h0;
        this.h1 = (int) h1;
        this.h2 = (int) h2;
        this.h3 = (int) h3;
        this.h4 = (int) h4;
    }

    /**
     * Absorbs what the buffer holds (a short last block padded with 0x01 and zeros), reduces h
     * modulo 2^130 - 5, adds s and writes the 16-byte tag, little-endian, to out.
     */
    public void finish(byte[] out) {
        if (bufferOffset == 16) {
            processBuffer();
        } else if (bufferOffset > 0) {
            buffer[bufferOffset] = 1;
            for (int i = bufferOffset + 1; i < 16; i++) {
                buffer[i] = 0;
            }
            processBlocks(0, 1, 0, buffer);
        }
        bufferOffset = 0;

        int mask = 0x3ffffff;
        int h0 = this.h0, h1 = this.h1, h2 = this.h2, h3 = this.h3, h4 = this.h4;
        int c = h1 >>> 26;
        h1 &= mask;
        h2 += c;
        c = h2 >>> 26;
        h2 &= mask;
        h3 += c;
        c = h3 >>> 26;
        h3 &= mask;
        h4 += c;
        c = h4 >>> 26;
        h4 &= mask;
        h0 += c * 5;
        c = h0 >>> 26;
        h0 &= mask;
        h1 += c;

        // g = h + 5 - 2^130; taken when it does not go below zero
        int g0 = h0 + 5;
        c = g0 >>> 26;
        g0 &= mask;
        int g1 = h1 + c;
        c = g1 >>> 26;
        g1 &= mask;
        int g2 = h2 + c;
        c = g2 >>> 26;
        g2 &= mask;
        int g3 = h3 + c;
        c = g3 >>> 26;
        g3 &= mask;
        int g4 = h4 + c - (1 << 26);

        int select = (g4 >>> 31) - 1;
        h0 = (h0 & ~select) | (g0 & select);
        h1 = (h1 & ~select) | (g1 & select);
        h2 = (h2 & ~select) | (g2 & select);
        h3 = (h3 & ~select) | (g3 & select);
        h4 = (h4 & ~select) | (g4 & select);

        long w0 = (h0 | (h1 << 26)) & 0xffffffffL;
        long w1 = ((h1 >>> 6) | (h2 << 20)) & 0xffffffffL;
        long w2 = ((h2 >>> 12) | (h3 << 14)) & 0xffffffffL;
        long w3 = ((h3 >>> 18) | (h4 << 8)) & 0xffffffffL;

        long f = w0 + (k0 & 0xffffffffL);
        writeInt(out, 0, (int) f);
        f = w1 + (k1 & 0xffffffffL) + (f >>> 32);
        writeInt(out, 4, (int) f);
        f = w2 + (k2 & 0xffffffffL) + (f >>> 32);
        writeInt(out, 8, (int) f);
        f = w3 + (k3 & 0xffffffffL) + (f >>> 32);
        writeInt(out, 12, (int) f);
    }

    private static void writeInt(byte[] out, int at, int value) {
        out[at] = (byte) value;
        out[at + 1] = (byte) (value >>> 8);
        out[at + 2] = (byte) (value >>> 16);
        out[at + 3] = (byte) (value >>> 24);
    }
}
