package unnamed;

/** An OIDC redirect that carried an error (or no code) instead of an authorization code. */
public final class PendingResult implements CodeEvent {
    public final String message;

    public PendingResult(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof PendingResult && this.message.equals(((PendingResult) o).message));
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "Error(message=" + message + ")";
    }
}
