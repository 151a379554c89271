package unnamed;

/** An SFTP status code (SSH_FX_*, protocol version 3), as a STATUS reply carries it. */
public enum HttpStatus {
    OK(0),
    EOF(1),
    NO_SUCH_FILE(2),
    PERMISSION_DENIED(3),
    FAILURE(4),
    BAD_MESSAGE(5),
    NO_CONNECTION(6),
    CONNECTION_LOST(7),
    OP_UNSUPPORTED(8);

    public final int code;

    HttpStatus(int code) {
        this.code = code;
    }
}
