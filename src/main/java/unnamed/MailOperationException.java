package unnamed;

/** A mail operation (move, search) that failed, with the server's text. */
public final class MailOperationException extends Exception {
    public MailOperationException(String message) {
        super(message);
    }
}
