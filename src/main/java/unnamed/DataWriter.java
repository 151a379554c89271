/*
 * Serializes values into a ByteArrayOutputStream in a fixed binary layout. writeInt emits four
 * bytes, high byte first. writeBytes, writeString and writeBigInteger each emit such a four-byte
 * length followed by the bytes, and strings are encoded through TextCharsets.DEFAULT.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public final class DataWriter {
    public final ByteArrayOutputStream output;

    public DataWriter(ByteArrayOutputStream output) {
        this.output = output;
    }

    // Writes a length prefix followed by the raw bytes.
    public final void writeBytes(byte[] bytes) {
        try {
            writeInt(bytes.length);
            this.output.write(bytes);
        } catch (Throwable thrown) {
            // Exceptions from the stream's write are rethrown as they are, without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Big-endian, most significant byte first.
    public final void writeInt(int value) {
        // For example, 258 goes out as 00 00 01 02; each shift is masked to one byte, so negative
        // values also yield exactly four bytes.
        this.output.write((value >> 24) & 255);
        this.output.write((value >> 16) & 255);
        this.output.write((value >> 8) & 255);
        this.output.write(value & 255);
    }

    public final void writeString(String value) {
        writeBytes(value.getBytes(TextCharsets.DEFAULT));
    }

    public final void writeBigInteger(BigInteger value) {
        value.getClass();
        // toByteArray gives the shortest two's-complement form with a sign bit, so 128 is written
        // with length 2 as 00 80.
        byte[] toByteArray = value.toByteArray();
        toByteArray.getClass();
        writeBytes(toByteArray);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
