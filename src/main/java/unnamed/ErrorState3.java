/*
 * Immutable error result that compares, hashes and prints by its message alone. The message must
 * not be null, since equals and hashCode call methods on it.
 */
package unnamed;

public final class ErrorState3 extends ResultBase2 {
    public final String message;

    public ErrorState3(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ErrorState3) || !this.message.equals(((ErrorState3) other).message)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return Strings.concat("Error(message=", this.message, ")");
    }
}
