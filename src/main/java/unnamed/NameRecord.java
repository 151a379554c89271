/*
 * Holds a request id and a list of entries, exposing the id through VersionSpec and the list as
 * typed entries. Equality and hashing cover both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NameRecord implements VersionSpec {

    /**
     * A raw list, so equals compares its elements pairwise and in order.
     */
    public final ArrayList names;
    public final int id;

    public NameRecord(int i, ArrayList nameKeys) {
        this.id = i;
        this.names = nameKeys;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameRecord)) {
            return false;
        }
        NameRecord record = (NameRecord) other;
        if (this.id != record.id || !this.names.equals(record.names)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields as 31 * id + list hash, following the same fields as equals so
        // equal records hash alike.
        return this.names.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "Name(id=" + this.id + ", names=" + this.names + ")";
    }

    @Override
    public int getRequestId() {
        return id;
    }

    /** The listing's entries (SftpDirEntry). */
    @SuppressWarnings("unchecked")
    public List<SftpDirEntry> getEntries() {
        // Returns the stored list itself, not a copy. The unchecked cast assumes every element is
        // an SftpDirEntry, so an element of another type fails only where it is read as one.
        return names;
    }
}
