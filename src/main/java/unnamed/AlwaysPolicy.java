/*
 * Policy that accepts every call: test ignores both flags and answers true, rejecting only a null
 * helper, since getClass on null throws NullPointerException.
 */
package unnamed;

public final class AlwaysPolicy implements FlagPredicate {
    public static final AlwaysPolicy INSTANCE = new AlwaysPolicy();

    @Override
    public final boolean test(Helper sshConverter, boolean z, boolean z2) {
        sshConverter.getClass();
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlwaysPolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 502292003;
    }

    @Override
    public final String toString() {
        return "Always";
    }
}
