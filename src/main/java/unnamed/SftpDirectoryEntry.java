/*
 * Describes one directory listing entry by its filename, its longname text and its SftpAttributes.
 * Equality, hashing and text form cover all three.
 */
package unnamed;

public final class SftpDirectoryEntry {

    public final String filename;

    public final String longname;

    public final SftpAttributes attrs;

    /**
     * Nothing is checked for null here: a null filename makes equals throw, and null attributes
     * make hashCode throw.
     */
    public SftpDirectoryEntry(String str, String str2, SftpAttributes attributes) {
        this.filename = str;
        this.longname = str2;
        this.attrs = attributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SftpDirectoryEntry)) {
            return false;
        }
        SftpDirectoryEntry other = (SftpDirectoryEntry) obj;
        // Attributes compare through SftpAttributes.equals, so entry equality is only as strict as
        // that method.
        if (!this.filename.equals(other.filename) || !this.longname.equals(other.longname) || !this.attrs.equals(other.attrs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the attributes' hash to the value HashUtils.addHash derives from the filename hash
        // times 31 and the longname.
        return this.attrs.hashCode() + HashUtils.addHash(this.filename.hashCode() * 31, 31, this.longname);
    }

    @Override
    public final String toString() {
        String str = this.filename;
        String str2 = this.longname;
        SftpAttributes attributes = this.attrs;
        StringBuilder q = Concat.builderOf("SftpDirectoryEntry(filename=", str, ", longname=", str2, ", attrs=");
        q.append(attributes);
        q.append(")");
        return q.toString();
    }
}
