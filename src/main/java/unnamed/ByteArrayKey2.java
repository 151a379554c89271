/*
 * Lets a byte array act as a hash key compared by content: equals and hashCode both go through
 * Arrays over the array's elements. The wrapper keeps the array reference it was given.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey2 {
    public final byte[] bytes;

    public ByteArrayKey2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ByteArrayKey2) {
            return Arrays.equals(this.bytes, ((ByteArrayKey2) obj).bytes);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
