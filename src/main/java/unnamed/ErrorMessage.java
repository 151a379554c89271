package unnamed;

/**
 * Compared and hashed by message text alone; message must be non-null because equals and hashCode
 * dereference it.
 */
public final class ErrorMessage implements PreviewModel {
    public final String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ErrorMessage) || !message.equals(((ErrorMessage) other).message)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return g64.A("Error(message=", message, ")");
    }
}
