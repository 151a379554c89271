/*
 * Appends bytes one at a time to a growable array. size counts the bytes written, and buffer may
 * hold spare room past it.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayWriter {

    public byte[] buffer;

    public int size;

    public ByteArrayWriter() {
        this.buffer = new byte[256];
    }

    public void writeByte(int value) {
        int newSize = this.size + 1;
        byte[] buf = this.buffer;
        if (newSize > buf.length) {
            // Capacity doubles, so the 257th byte grows a 256-byte array to 512.
            this.buffer = Arrays.copyOf(this.buffer, Math.max(buf.length * 2, newSize));
        }
        // Only the low 8 bits are kept, so 300 is stored as 44.
        this.buffer[this.size++] = (byte) value;
    }

    // Leaves the buffer unallocated.
    public ByteArrayWriter(int ignored) {}
}
