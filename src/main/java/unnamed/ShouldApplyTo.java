/*
 * Wraps one session record as a value whose equality, hash and text all come from that record, so
 * wrappers of equal records compare equal.
 */
package unnamed;

public final class ShouldApplyTo {
    public final SessionRecord session;

    public ShouldApplyTo(SessionRecord sessionRecord) {
        this.session = sessionRecord;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShouldApplyTo) {
                return this.session.equals(((ShouldApplyTo) obj).session);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        return "ShouldApplyTo(session=" + this.session + ")";
    }
}
