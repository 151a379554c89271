/*
 * Holds one attachment's filename, MIME type and raw bytes. equals, hashCode and toString all
 * cover the three fields, and the byte array is compared by content rather than by identity.
 */
package unnamed;

import java.util.Arrays;

public final class ExtractedAttachment {
    public final String filename;
    public final String mimeType;
    public final byte[] bytes;

    /**
     * The array is stored as given, not copied, so later writes to it show through bytes and
     * change the results of equals and hashCode.
     */
    public ExtractedAttachment(String str, String str2, byte[] bArr) {
        this.filename = str;
        this.mimeType = str2;
        this.bytes = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExtractedAttachment)) {
            return false;
        }
        ExtractedAttachment other = (ExtractedAttachment) obj;
        // filename and mimeType must be non-null here, or equals throws. Two distinct byte arrays
        // with the same contents compare equal.
        if (!this.filename.equals(other.filename) || !this.mimeType.equals(other.mimeType) || !Arrays.equals(this.bytes, other.bytes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: it adds the content hash of bytes to the value HashUtils.addHash
        // derives from the filename hash times 31 and the MIME type.
        return Arrays.hashCode(this.bytes) + HashUtils.addHash(this.filename.hashCode() * 31, 31, this.mimeType);
    }

    @Override
    public final String toString() {
        String str = this.filename;
        String str2 = this.mimeType;
        String arrays = Arrays.toString(this.bytes);
        return HashUtils.appendAndBuild(Concat.builderOf("ExtractedAttachment(filename=", str, ", mimeType=", str2, ", bytes="), arrays, ")");
    }
}
