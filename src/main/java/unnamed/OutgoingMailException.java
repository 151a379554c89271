package unnamed;

/** Saving or sending an outgoing mail failed, with the server's text. */
public final class OutgoingMailException extends Exception {
    public OutgoingMailException(String message) {
        super(message);
    }
}
