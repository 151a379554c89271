/*
 * Wraps a failure message in a value type whose equality, hash and text form all derive from that
 * message alone.
 */
package unnamed;

public final class FailureState extends FailureBase {
    public final String message;

    public FailureState(String str) {
        // Calling getClass on the argument makes a null message fail here with a
        // NullPointerException, so equals and hashCode can rely on a message being present.
        str.getClass();
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        FailureState failureState = (FailureState) obj;
        return Objects2.equalsValue(this.message, failureState.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.joinThree("Failure(message=", this.message, ")");
    }
}
