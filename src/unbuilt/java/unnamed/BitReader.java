/*
 * Reads bit fields of up to 63 bits, most significant first, from a byte stream. bitBuffer holds
 * bytes already read, and bitCount counts how many of its low bits are still unread. readBits
 * refills the buffer one byte at a time until it holds the requested width or 57 bits. It then
 * either cuts the field out of the buffer or takes the shortfall from one more byte. A return
 * value of -1 signals end of stream. close closes the wrapped stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class BitReader implements Closeable {
    /**
     * MASKS[i] has its low i bits set, for example MASKS[3] = 7 and MASKS[0] = 0.
     */
    public static final long[] MASKS = new long[64];
    public long bitBuffer;
    public int bitCount;
    public final CloseAwareInputStream input;

    static {
        for (int i = 1; i <= 63; i++) {
            long[] d = MASKS;
            // Each mask is the previous one shifted left with a 1 added: 0, 1, 3, 7, 15 and so on.
            d[i] = (d[i - 1] << 1) + 1;
        }
    }

    public BitReader(InputStream inputStream) {
        ByteOrder order = ByteOrder.BIG_ENDIAN;
        this.input = new CloseAwareInputStream(inputStream, (byte) 1);
    }

    public final long readBits(int i) throws IOException {
        ByteOrder order = ByteOrder.BIG_ENDIAN;
        // Widths outside 0..63 are rejected because MASKS has no entry beyond index 63.
        if (i < 0 || i > 63) {
            Unreachable.throwIllegalArgument("count must not be negative or greater than 63");
            return 0L;
        }
        CloseAwareInputStream stream = this.input;
        while (true) {
            int available = this.bitCount;
            // Refilling stops at 57 bits, because one more byte would need 65 bits and the 64-bit
            // buffer cannot hold them.
            if (available >= i || available >= 57) {
                break;
            }
            long next = stream.read();
            if (next < 0) {
                // When the stream ends during refill, -1 is returned and the bytes already read
                // stay buffered.
                return -1L;
            }
            ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
            long buffer = this.bitBuffer;
            if (order == littleEndian) {
                this.bitBuffer = buffer | (next << this.bitCount);
            } else {
                // The big-endian path shifts the held bits up by 8 and puts the new byte at the
                // low end, so the oldest bits sit highest.
                this.bitBuffer = next | (buffer << 8);
            }
            this.bitCount += 8;
        }
        long[] masks = MASKS;
        int available = this.bitCount;
        // This is reached only when 57 or more bits are held and the width is larger still.
        // Example: 58 held and 62 wanted gives missing 4. The buffer shifts left 4, the byte's top
        // 4 bits fill the gap, and the byte's low 4 bits become the new buffer with bitCount 4.
        if (available < i) {
            int missing = i - available;
            int remaining = 8 - missing;
            long next = stream.read();
            if (next < 0) {
                // At end of stream this returns the negative read result, which is -1.
                return next;
            }
            if (order == ByteOrder.LITTLE_ENDIAN) {
                this.bitBuffer = ((masks[missing] & next) << available) | this.bitBuffer;
                next = (next >>> missing) & masks[remaining];
            } else {
                this.bitBuffer = (this.bitBuffer << missing) | (masks[missing] & (next >>> remaining));
                next = next & masks[remaining];
            }
            long value = this.bitBuffer & masks[i];
            this.bitBuffer = next;
            this.bitCount = remaining;
            return value;
        }
        ByteOrder littleEndian = ByteOrder.LITTLE_ENDIAN;
        long buffer = this.bitBuffer;
        long value;
        if (order == littleEndian) {
            value = buffer & masks[i];
            this.bitBuffer = buffer >>> i;
        } else {
            // The field's top bit is at position available-1, so shifting right by available-i and
            // masking extracts it. Example: 16 bits 0xABCD with a width of 4 gives 0xA, leaving
            // bitCount at 12. Consumed high bits stay in the buffer, but the mask excludes them on
            // later reads.
            value = (buffer >> (available - i)) & masks[i];
        }
        this.bitCount = available - i;
        return value;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.input.close();
    }
}
