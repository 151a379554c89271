/*
 * Immutable error result holding a single message, whose equality, hash and text form all come
 * from that message alone.
 */
package unnamed;

public final class ErrorMessage2 implements ResultState {
    public final String message;

    public ErrorMessage2(String message) {
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The message must be non-null, since both equals and hashCode call methods on it.
        return (obj instanceof ErrorMessage2) && this.message.equals(((ErrorMessage2) obj).message);
    }

    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return Strings.concat("Error(message=", this.message, ")");
    }
}
