package unnamed;

/** An IMAP operation the server refused or that failed, with the server's text. */
public final class ImapException extends Exception {
    public ImapException(String message) {
        super(message);
    }
}
