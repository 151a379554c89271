/*
 * A byte sequence backed by a whole array, which it keeps by reference without copying. Size,
 * indexed reads, copies, hashing and writing all work straight from that array. substring returns
 * a slice view over the same array instead of new storage. Content comparison has fast paths for
 * other whole-array sequences and for slices, and otherwise defers to the other sequence's own
 * comparison.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayLiteral extends ByteSequence {

    public final byte[] bytes;

    public ByteArrayLiteral(byte[] bytes) {
        // Throws NullPointerException at construction when bytes is null.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final void copyTo(int count, byte[] target) {
        // Copies the first count bytes to the start of target; a count beyond either array's
        // length throws.
        System.arraycopy(this.bytes, 0, target, 0, count);
    }

    @Override
    public final boolean equalsContent(ByteSequence other) {
        boolean isLiteral = other instanceof ByteArrayLiteral;
        byte[] bytes = this.bytes;
        if (isLiteral) {
            return Arrays.equals(bytes, ((ByteArrayLiteral) other).bytes);
        }
        if (other instanceof ByteSlice) {
            int length = bytes.length;
            ByteSlice slice = (ByteSlice) other;
            int otherLength = slice.length;
            if (length > otherLength) {
                throw new IllegalArgumentException("Length too large: " + length + bytes.length);
            }
            if (length <= otherLength) {
                if (other instanceof ByteArrayLiteral) {
                    return ByteSequence.rangeEquals(0, bytes, 0, ((ByteArrayLiteral) other).bytes, length);
                }
                byte[] otherBytes = slice.bytes;
                // Compares this array from index 0 against the slice's backing array from its
                // offset, over this sequence's length.
                return ByteSequence.rangeEquals(0, bytes, slice.offset, otherBytes, length);
            }
            ErrorUtils.throwIllegalArgument(StringConcat.concatWithInts("Ran off end of other: 0, ", length, ", ", otherLength));
            return false;
        }
        // Any other kind of sequence decides the comparison itself, with this passed as its
        // argument.
        return other.equalsContent(this);
    }

    @Override
    public final byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final int partialHash(int hash, int length) {
        return HashUtils.hashRange(hash, this.bytes, 0, length);
    }

    @Override
    public final ByteSequence substring(int begin, int end) {
        byte[] bytes = this.bytes;
        // An empty range yields the shared EMPTY sequence; any other range shares this array
        // through a ByteSlice that starts at begin.
        int size = ByteSequence.checkRange(begin, end, bytes.length);
        if (size == 0) {
            return ByteSequence.EMPTY;
        }
        return new ByteSlice(bytes, begin, size);
    }

    @Override
    public final void writeTo(ByteWriter output) {
        byte[] bytes = this.bytes;
        output.write(bytes, 0, bytes.length);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }
}
