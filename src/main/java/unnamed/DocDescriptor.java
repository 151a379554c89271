/*
 * Immutable record of one document's id, display name, MIME type, size, last-modified time in
 * milliseconds and flags, with value equality over all six fields. The hash folds the fields in
 * the order the constructor takes them, with flags added last.
 */
package unnamed;

public final class DocDescriptor {
    public final String documentId;
    public final String displayName;
    public final int flags;
    public final long lastModifiedMs;
    public final String mimeType;
    public final long size;

    /**
     * Arguments arrive as id, display name, MIME type, size, modified time, flags. str2.getClass()
     * throws NullPointerException on a null display name before any field is set.
     */
    public DocDescriptor(String str, String str2, String str3, long j, long j2, int i) {
        str2.getClass();
        this.documentId = str;
        this.displayName = str2;
        this.mimeType = str3;
        this.size = j;
        this.lastModifiedMs = j2;
        this.flags = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocDescriptor)) {
            return false;
        }
        DocDescriptor docDescriptor = (DocDescriptor) obj;
        // documentId and mimeType are compared by calling equals on this object's values, so both
        // must be non-null here; displayName goes through Objects2.equal instead.
        if (this.documentId.equals(docDescriptor.documentId) && Objects2.equal(this.displayName, docDescriptor.displayName) && this.mimeType.equals(docDescriptor.mimeType) && this.size == docDescriptor.size && this.lastModifiedMs == docDescriptor.lastModifiedMs && this.flags == docDescriptor.flags) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // hashCode calls documentId.hashCode directly, so a null id throws here as well.
        return Integer.hashCode(this.flags) + HashCombiner.combineLong(HashCombiner.combineLong(HashUtils.mixString(HashUtils.mixString(this.documentId.hashCode() * 31, 31, this.displayName), 31, this.mimeType), 31, this.size), 31, this.lastModifiedMs);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DocDescriptor(documentId=");
        sb.append(this.documentId);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", lastModifiedMs=");
        sb.append(this.lastModifiedMs);
        sb.append(", flags=");
        return HashUtils.appendIntClose(sb, this.flags, ")");
    }
}
