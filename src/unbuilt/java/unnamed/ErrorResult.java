/*
 * A ResultBase case holding an error message, compared, hashed and printed by that message.
 */
package unnamed;

public final class ErrorResult extends ResultBase {
    public final String message;

    public ErrorResult(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The message must be non-null: the constructor does not check it, and both equals and
            // hashCode call methods on it.
            if ((obj instanceof ErrorResult) && this.message.equals(((ErrorResult) obj).message)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("Error(message=", this.message, ")");
    }
}
