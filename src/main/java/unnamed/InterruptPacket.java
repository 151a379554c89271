/*
 * Value type carrying an endpoint, id, status, length and byte buffer. Equality, hashing and text
 * all cover the five fields, and java.util.Arrays compares, hashes and prints the buffer by
 * content.
 */
package unnamed;

import java.util.Arrays;

public final class InterruptPacket {
    public final long endpoint;
    public final int id;
    public final int status;
    public final int length;

    public final byte[] data;

    public InterruptPacket(long endpoint, int id, int status, byte[] data, int length) {
        this.endpoint = endpoint;
        this.id = id;
        this.status = status;
        this.length = length;
        // The array is kept by reference, so later writes to it by the caller change what equals
        // and hashCode return.
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, and Arrays.equals also counts two null buffers
        // as equal.
        if (this != other) {
            if (!(other instanceof InterruptPacket)) {
                return false;
            }
            InterruptPacket interruptpacket = (InterruptPacket) other;
            if (this.endpoint != interruptpacket.endpoint
                    || this.id != interruptpacket.id
                    || this.status != interruptpacket.status
                    || this.length != interruptpacket.length
                    || !Arrays.equals(this.data, interruptpacket.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The buffer's content hash is added to a chain of HashHelper.combine steps that fold
        // endpoint, id, status and length with factor 31.
        return Arrays.hashCode(this.data)
                + HashHelper.combine(this.length,
                        HashHelper.combine(this.status,
                                HashHelper.combine(this.id, Long.hashCode(this.endpoint) * 31, 31), 31), 31);
    }

    @Override
    public String toString() {
        String dataText = Arrays.toString(this.data);
        StringBuilder sb = Strings.startBuilder(this.id, "InterruptPacket(id=", ", endpoint=", this.endpoint);
        CodeHelpers.appendPair(this.status, this.length, ", status=", ", length=", sb);
        return CodeHelpers.finish(sb, ", data=", dataText, ")");
    }

}
