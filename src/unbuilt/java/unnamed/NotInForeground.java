/*
 * Stateless BlockReason for the case where the app is not in the foreground. Every instance equals
 * every other, the hash is a fixed constant to match, and toString carries the user-facing retry
 * hint.
 */
package unnamed;

public final class NotInForeground implements BlockReason {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NotInForeground);
    }

    @Override
    public final int hashCode() {
        return -673108076;
    }

    @Override
    public final String toString() {
        return "NoForeground(reason=Haven is not in the foreground \u2014 bring the app forward, then retry.)";
    }
}
