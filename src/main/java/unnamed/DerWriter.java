/*
 * Builds DER-encoded bytes by appending tag-length-value elements to one shared buffer. Each write
 * method delegates to writeTlv, which writes the tag, a short- or long-form length and then the
 * content. writeSequence nests elements: a callback fills a fresh writer, and those bytes become
 * the content of a tag 48 element. toByteArray returns everything written so far.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public final class DerWriter {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public final void writeSequence(ResultCallback3 content) {
        DerWriter sub = new DerWriter();
        // The callback writes into sub, not into this writer, so the full content length is known
        // before the header is emitted.
        content.invoke(sub);
        this.writeTlv(48, sub.toByteArray());
    }

    public final void writeInteger(BigInteger value) {
        // BigInteger.toByteArray gives minimal big-endian two's-complement bytes, the DER INTEGER
        // content form; 255 becomes 00 FF, so it is not read as negative.
        byte[] bytes = value.toByteArray();
        bytes.getClass();
        this.writeTlv(2, bytes);
    }

    public final void writeBitString(byte[] data) {
        data.getClass();
        // leading byte holds the number of unused bits, always zero here
        byte[] content = new byte[data.length + 1];
        content[0] = (byte)0;
        System.arraycopy(data, 0, content, 1, data.length);
        this.writeTlv(3, content);
    }

    /** One element with the given tag around content (as writeTlv). */
    public final void writeTagged(int tag, byte[] content) {
        this.writeTlv(tag, content);
    }

    public final byte[] toByteArray() {
        byte[] bytes = this.buffer.toByteArray();
        bytes.getClass();
        return bytes;
    }

    public final void writeTlv(int tag, byte[] content) {
        try {
            ByteArrayOutputStream $this$apply$iv = this.buffer;
            $this$apply$iv.write(tag);
            int length = content.length;
            // For example, 200 bytes gives 81 C8. For 300 bytes the loop collects 2C and then 01,
            // and after the reversal the header is 82 01 2C.
            if (length < 128) {
                $this$apply$iv.write(length);
            } else {
                // long form: 0x80 | byte count, then the length in big-endian order
                int value = length;
                ByteArrayOutputStream lengthBuf = new ByteArrayOutputStream();
                while (value > 0) {
                    lengthBuf.write(value & 0xFF);
                    value >>>= 8;
                }
                byte[] lengthBytes = lengthBuf.toByteArray();
                lengthBytes.getClass();
                lengthBytes = ByteArrays.reverseBytes(lengthBytes);
                $this$apply$iv.write(0x80 | lengthBytes.length);
                $this$apply$iv.write(lengthBytes);
            }
            $this$apply$iv.write(content);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions from the stream calls unwrapped, without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
