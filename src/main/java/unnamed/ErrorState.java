/*
 * Holds an error message as a value type: two instances are equal exactly when their messages are
 * equal, and the hash and text form both come from the message.
 */
package unnamed;

public final class ErrorState extends ErrorBase {
    public final String message;

    public ErrorState(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ErrorState) {
            return this.message.equals(((ErrorState) obj).message);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.joinThree("Error(message=", this.message, ")");
    }
}
