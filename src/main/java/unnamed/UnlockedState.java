/*
 * Value for the unlocked state: a password and whether it is hardware backed. Two instances are
 * equal only when both fields match. The constructor rejects a null password with
 * NullPointerException, which lets hashCode call password.hashCode without a null check.
 */
package unnamed;

public final class UnlockedState extends LockState {
    public final String password;
    public final boolean hardwareBacked;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnlockedState)) {
            return false;
        }
        UnlockedState that = (UnlockedState) obj;
        if (!Objects2.areEqual(this.password, that.password)) {
            return false;
        }
        return this.hardwareBacked == that.hardwareBacked;
    }

    @Override
    public final int hashCode() {
        int hash = this.password.hashCode();
        // Hash is 31 times the password hash plus the Boolean hash, so instances that differ only
        // in hardwareBacked hash differently.
        return Boolean.hashCode(this.hardwareBacked) + (hash * 31);
    }

    @Override
    public final String toString() {
        return HashCombiner.combine("Unlocked(password=", this.password, ", hardwareBacked=", ")", this.hardwareBacked);
    }

    public UnlockedState(String password, boolean hardwareBacked) {
        super();
        password.getClass();
        this.password = password;
        this.hardwareBacked = hardwareBacked;
    }
}
