/*
 * Immutable attachment to send: filename, MIME type and raw bytes, with equality and hashing over
 * all three.
 */
package unnamed;

import java.util.Arrays;

public final class OutgoingAttachment {
    public final String filename;
    public final String mimeType;
    public final byte[] bytes;

    public OutgoingAttachment(String filename, String mimeType, byte[] bytes) {
        // A null byte array fails here with NullPointerException. filename and mimeType are not
        // checked, but equals and hashCode call methods on them, so those need to be non-null.
        bytes.getClass();
        this.filename = filename;
        this.mimeType = mimeType;
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OutgoingAttachment)) {
            return false;
        }
        OutgoingAttachment outgoing = (OutgoingAttachment) obj;
        return this.filename.equals(outgoing.filename) && this.mimeType.equals(outgoing.mimeType) && Objects2.areEqual(this.bytes, outgoing.bytes);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes by content, so two attachments with equal byte arrays hash alike.
        return Arrays.hashCode(this.bytes) + HashUtils.combineHash(this.filename.hashCode() * 31, 31, this.mimeType);
    }

    @Override
    public final String toString() {
        // Prints every byte, for example "[1, -2, 3]", so large attachments produce long strings.
        String bytes = Arrays.toString(this.bytes);
        return HashUtils.finish(Concat.of("OutgoingAttachment(filename=", this.filename, ", mimeType=", this.mimeType, ", bytes="), bytes, ")");
    }
}
