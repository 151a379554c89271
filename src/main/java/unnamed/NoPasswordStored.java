/*
 * A PasswordResult case carrying the label of a profile with no stored password. It is compared,
 * hashed and printed by that label alone.
 */
package unnamed;

public final class NoPasswordStored extends PasswordResult {
    public final String profileLabel;

    public NoPasswordStored(String str) {
        // getClass() forces a NullPointerException on a null label, so profileLabel is never null
        // and hashCode can call it directly.
        str.getClass();
        this.profileLabel = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoPasswordStored)) {
            return false;
        }
        if (!Objects2.areEqual(this.profileLabel, ((NoPasswordStored) obj).profileLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profileLabel.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("NoPasswordStored(profileLabel=", this.profileLabel, ")");
    }
}
