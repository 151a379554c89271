/*
 * A UiState2 value for a failure that carries a message; equals, hashCode and toString all depend
 * on that message alone.
 */
package unnamed;

public final class FailedResult3 implements UiState2 {
    public final String message;

    public FailedResult3(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FailedResult3) {
                FailedResult3 other = (FailedResult3) o;
                // Assumes message is non-null, here and in hashCode; a null message throws
                // NullPointerException when compared or hashed.
                if (message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.A("Failed(message=", message, ")");
    }
}
