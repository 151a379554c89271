/*
 * Holds a list of keys as a value that is compared and hashed by the list's contents.
 */
package unnamed;

import java.util.List;

public final class PrivateKeyList implements WipeableData {
    public final List keys;

    public PrivateKeyList(List keys) {
        // getClass rejects a null list at construction, so equals and hashCode can use keys
        // without their own null check.
        keys.getClass();
        this.keys = keys;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivateKeyList)) {
            return false;
        }
        PrivateKeyList other = (PrivateKeyList) o;
        // Two instances compare equal whenever CoreHelpers.areEqual finds their lists equal.
        if (!CoreHelpers.areEqual(this.keys, other.keys)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return keys.hashCode();
    }

    @Override
    public final String toString() {
        return "PrivateKeys(keys=" + keys + ")";
    }
}
