/*
 * Base for readers that decode a tagged binary field format, with static factories that wrap a
 * byte array or an InputStream and helpers for varint and zigzag decoding. Subclasses supply the
 * per-field reads, tag reading and limit handling. The shared skipMessage drives readTag and
 * skipField in a loop, while recursionDepth, checked against a cap of 100, bounds nesting.
 * checkRecursionLimit passes any failure, including a checked InvalidProtocol, through sneakyThrow
 * so that it needs no throws clause.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and decodes protocol message fields.
 */
public abstract class CodedReader {

    /**
     * Nesting cap: checkRecursionLimit fails once recursionDepth reaches this, so at most 100
     * skips may be active at once.
     */
    protected final static int DEFAULT_RECURSION_LIMIT = 100;

    /**
     * Nesting level of skips in progress; skipMessage raises it before each skipField call and
     * lowers it after a normal return.
     */
    public int recursionDepth;

    public ByteSink state;

    /**
     * Maps a zigzag-encoded value back to signed: 0 to 0, 1 to -1, 2 to 1, 3 to -2, 4 to 2. For
     * example, 3 gives (3 >>> 1) ^ -(1) = 1 ^ -1 = -2.
     */
    public static int decodeZigZag32(final int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Same mapping on 64-bit values; the unsigned shift keeps a set top bit from smearing into the
     * result.
     */
    public static long decodeZigZag64(final long n) {
        return (n >>> 1) ^ -(n & 1);
    }

    /**
     * Wraps len bytes of buf starting at off in an ArrayInput and pushes a limit of len; an
     * InvalidProtocol from that is rethrown as IllegalArgumentException.
     */
    public static ArrayInput fromBytes(byte[] buf, int off, int len, boolean bufferIsImmutable) {
        final ArrayInput result =
                new ArrayInput(buf, off, len, bufferIsImmutable);
        try {
            // pushLimit declares no checked exception; this keeps the handler below legal
            if (false) {
                throw (InvalidProtocol) null;
            }
            result.pushLimit(len);
            return result;
        } catch (InvalidProtocol ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static CodedReader fromStream(final InputStream input) {
        if (input == null) {
            // A null stream is not rejected: it yields a reader over EmptyBytes.EMPTY, covering
            // its full length.
            byte[] result = EmptyBytes.EMPTY;
            return fromBytes(result, 0, result.length, false);
        }
        return new StreamInput(input);
    }

    /**
     * Finishes a varint whose first byte the caller has already read, taking 7 bits per byte, low
     * group first. Example: bytes 0xAC 0x02 give 0x2C = 44, then 2 << 7 = 256 is ORed in,
     * returning 300.
     */
    public static int readVarint32(final int firstByte, final InputStream input)
            throws IOException {
        if ((firstByte & 0x80) == 0) {
            return firstByte;
        }

        int result = firstByte & 0x7f;
        int offset = 7;
        // Up to four more bytes fill bits 7 to 34; bits past 31 drop off the int, so a five-byte
        // value keeps only its low 32 bits.
        for (; offset < 32; offset += 7) {
            final int b = input.read();
            // End of stream before a byte with a clear top bit is an error.
            if (b == -1) {
                throw InvalidProtocol.g();
            }
            result |= (b & 0x7f) << offset;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Keep reading up to 64 bits.
        for (; offset < 64; offset += 7) {
            // Bytes beyond the fifth are consumed but not added, so a value sent in up to ten
            // bytes still reads as its low 32 bits. Ten bytes that all have the top bit set reach
            // the throw below.
            final int b = input.read();
            if (b == -1) {
                throw InvalidProtocol.g();
            }
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw InvalidProtocol.d();
    }

    /**
     * Skips fields until a zero tag is read or a field cannot be skipped.
     */
    public final void skipMessage() throws InvalidProtocol {
        // The loop ends on tag 0, which readTag returns at end of input, or when skipField returns
        // false for a tag.
        boolean skipped;
        do {
            final int tag = readTag();
            if (tag == 0) {
                return;
            }
            // Depth is checked and raised around each skipField call, so nested skips inside it
            // count toward the cap of 100.
            checkRecursionLimit();
            recursionDepth++;
            skipped = skipField(tag);
            recursionDepth--;
        } while (skipped);
    }

    /**
     * Throws InvalidProtocol once recursionDepth reaches DEFAULT_RECURSION_LIMIT; depths 0 to 99
     * pass, so the 101st nested level fails.
     */
    public final void checkRecursionLimit() {
        try {
            if (recursionDepth >= DEFAULT_RECURSION_LIMIT) {
                throw new InvalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, the checked InvalidProtocol included, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Attempt to read a field tag, returning zero if we have reached EOF.
     */
    public abstract int readTag();

    public abstract void readGroup(int fieldNumber,
                                   MessageBuilder builder,
                                   nj2 extensionRegistry);

    public abstract int readUInt32();

    public abstract long readUInt64();

    public abstract int readEnum();

    public abstract int readFixed32();

    public abstract long readFixed64();

    public abstract String readString();

    public abstract String readBytesAsString();

    public abstract ByteString2 readByteString();

    public abstract double readDouble();

    public abstract float readFloat();

    public abstract long readInt64();

    public abstract int readInt32();

    public abstract boolean readBool();

    public abstract void readMessage(MessageBuilder msgBuilder, nj2 extensionRegistry);

    public abstract int readEnumValue();

    public abstract int readSFixed32();

    public abstract long readSFixed64();

    public abstract int readSInt32();

    public abstract long readSInt64();

    public abstract boolean isAtEnd();

    public abstract boolean skipField(int tag) throws InvalidProtocol;

    public abstract int pushLimit(int byteLimit);

    public abstract void popLimit(int oldLimit);

    public abstract void checkLastTagWas(int value);

    public abstract int getBytesUntilLimit();

    public abstract int getBytesRead();

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
