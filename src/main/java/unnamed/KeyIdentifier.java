/*
 * Wraps an optional key id as a ValueHolder2: describe gives "KEY" alone when the id is null or
 * empty and "KEY:" plus the id otherwise, while equality and hashing use the id alone, with null
 * allowed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class KeyIdentifier implements ValueHolder2 {
    public final String keyId;

    public KeyIdentifier(String keyId) {
        this.keyId = keyId;
    }

    @Override
    public final String describe() {
        String str = this.keyId;
        // A null id and an empty id both describe as "KEY" yet stay unequal, since equals compares
        // the strings themselves.
        if (str == null || str.length() == 0) {
            return "KEY";
        }
        return Strings.concat("KEY:", str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyIdentifier)) {
            return false;
        }
        return Intrinsics.areEqual(this.keyId, ((KeyIdentifier) obj).keyId);
    }

    @Override
    public final int hashCode() {
        String str = this.keyId;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.wrap("Key(keyId=", this.keyId, ")");
    }
}
