/*
 * Pair of a transferred byte count and its data, held in final fields, with equality, hashing and
 * text based on the array's contents rather than its identity.
 */
package unnamed;

import java.util.Arrays;

public final class TransferResult {
    public final int bytesTransferred;
    public final byte[] data;

    public TransferResult(int bytesTransferred, byte[] data) {
        this.bytesTransferred = bytesTransferred;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransferResult) {
                TransferResult transferResult = (TransferResult) obj;
                if (this.bytesTransferred == transferResult.bytesTransferred && Arrays.equals(this.data, transferResult.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 0 for a null array, so a bytesTransferred of 2 with null data
        // hashes to 62. This stays consistent with equals, which compares contents through
        // Arrays.equals.
        return Arrays.hashCode(this.data) + (this.bytesTransferred * 31);
    }

    @Override
    public final String toString() {
        return StringFormatter.format(this.bytesTransferred, "TransferResult(bytesTransferred=", ", data=", Arrays.toString(this.data), ")");
    }
}
