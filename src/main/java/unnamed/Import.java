/*
 * Value wrapper around a single busid string; two instances are equal exactly when their busid
 * strings are equal, and the hash is that string's hash, which keeps equals and hashCode
 * consistent.
 */
package unnamed;

public final class Import {
    public final String busid;

    public Import(String busid) {
        this.busid = busid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Import) {
                Import anImport = (Import) other;
                if (busid.equals(anImport.busid)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return busid.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.concat("Import(busid=", busid, ")");
    }
}
