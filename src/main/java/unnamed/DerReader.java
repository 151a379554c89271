package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;

/**
 * Reads DER tag-length-value elements from a byte array, in order (DerWriter's counterpart). A
 * constructed element (SEQUENCE, context tag) is read by handing a reader over its contents to a
 * callback, which must consume them all. Malformed input throws IllegalArgumentException.
 */
public final class DerReader {
    public final ByteBuffer buffer;

    public DerReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    /** The next element's tag byte (0-255) without consuming it, or -1 at the end. */
    public final int peekTag() {
        return buffer.hasRemaining() ? buffer.get(buffer.position()) & 0xFF : -1;
    }

    public final int nextTag() {
        return peekTag();
    }

    /** Consumes the tag byte, which must be tag. */
    public final void expectTag(int tag, String what) {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("DER: missing " + what);
        }
        int found = buffer.get() & 0xFF;
        if (found != tag) {
            throw new IllegalArgumentException("DER: expected " + what + " (tag " + tag + "), got tag " + found);
        }
    }

    /** Reads a definite length in short or long form (at most four length bytes). */
    public final int readLength() {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("DER: missing length");
        }
        int first = buffer.get() & 0xFF;
        if (first < 0x80) {
            return first;
        }
        int count = first & 0x7F;
        if (count == 0 || count > 4 || buffer.remaining() < count) {
            throw new IllegalArgumentException("DER: bad length");
        }
        long length = 0;
        for (int i = 0; i < count; i++) {
            length = (length << 8) | (buffer.get() & 0xFF);
        }
        if (length > buffer.remaining()) {
            throw new IllegalArgumentException("DER: length " + length + " past the end");
        }
        return (int) length;
    }

    /** Reads length content bytes; empty content is refused unless allowEmpty. */
    public final byte[] readBytes(int length, String what, boolean allowEmpty) {
        if (length < 0 || length > buffer.remaining()) {
            throw new IllegalArgumentException("DER: truncated " + what);
        }
        if (length == 0 && !allowEmpty) {
            throw new IllegalArgumentException("DER: empty " + what);
        }
        byte[] content = new byte[length];
        buffer.get(content);
        return content;
    }

    private byte[] readElement(int tag, String what, boolean allowEmpty) {
        expectTag(tag, what);
        return readBytes(readLength(), what, allowEmpty);
    }

    public final BigInteger readInteger() {
        return new BigInteger(readElement(2, "INTEGER", false));
    }

    /** The OBJECT IDENTIFIER's encoded body, as DerWriter writes it (for example 2B 65 70). */
    public final byte[] readObjectIdentifier() {
        return readElement(6, "OBJECT IDENTIFIER", false);
    }

    public final byte[] readOctetString() {
        return readElement(4, "OCTET STRING", true);
    }

    public final byte[] readOctetStringBytes() {
        return readOctetString();
    }

    /** A BIT STRING of whole bytes: the unused-bits byte must be 0 and is dropped. */
    public final byte[] readBitString() {
        byte[] content = readElement(3, "BIT STRING", false);
        if (content[0] != 0) {
            throw new IllegalArgumentException("DER: BIT STRING with unused bits");
        }
        return ByteArrays.copyOfRange(content, 1, content.length);
    }

    public final byte[] readBitStringBytes() {
        return readBitString();
    }

    /** Reads a SEQUENCE and returns what body returns for a reader over its contents. */
    public final Object readSequence(ResultCallback3 body) {
        return readConstructed(0x30, "SEQUENCE", body);
    }

    public final Object read(ResultCallback3 body) {
        return readSequence(body);
    }

    /** Reads the constructed context tag [number] (0xA0 | number) like a SEQUENCE. */
    public final Object readTagged(int number, ResultCallback3 body) {
        return readConstructed(0xA0 | number, "context tag [" + number + "]", body);
    }

    private Object readConstructed(int tag, String what, ResultCallback3 body) {
        DerReader inner = new DerReader(readElement(tag, what, true));
        Object result = body.invoke(inner);
        inner.requireEnd();
        return result;
    }

    /** Skips one element whatever its tag. */
    public final void skip() {
        if (!buffer.hasRemaining()) {
            throw new IllegalArgumentException("DER: nothing to skip");
        }
        buffer.get();
        readBytes(readLength(), "element", true);
    }

    public final void skipElement() {
        skip();
    }

    /** Fails when bytes are left after the last element read. */
    public final void requireEnd() {
        if (buffer.hasRemaining()) {
            throw new IllegalArgumentException("DER: " + buffer.remaining() + " bytes left over");
        }
    }

    public final void finish() {
        requireEnd();
    }
}
