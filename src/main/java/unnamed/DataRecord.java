/*
 * Request record that pairs an integer id with a byte payload and reports the id to VersionSpec as
 * its request id. equals, hashCode and toString go by the array's contents, not its identity, so
 * two records with the same id and equal bytes are equal even when they hold distinct arrays.
 */
package unnamed;

import java.util.Arrays;

public final class DataRecord implements VersionSpec {
    public final int id;

    public final byte[] data;

    public DataRecord(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    @Override
    public final String toString() {
        return "Data(id=" + this.id + ", data=" + Arrays.toString(this.data) + ")";
    }

    @Override
    public final int hashCode() {
        // The constructor stores the array as given, so changing its bytes afterward changes this
        // hash.
        return Integer.hashCode(this.id) * 31 + Arrays.hashCode(this.data);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof DataRecord record) {
                if (this.id != record.id) return false;
                if (!Arrays.equals(this.data, record.data)) return false;
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int getRequestId() {
        return id;
    }
}
