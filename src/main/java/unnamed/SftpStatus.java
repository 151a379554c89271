package unnamed;

/**
 * Wraps an int status in its own type, so it can't be passed where another int value type is
 * expected.
 */
public final class SftpStatus extends IntValueBase {
    /** The SFTP status codes a reply parser compares a STATUS reply's code with. */
    public static final HttpStatus OK = HttpStatus.OK;
    public static final HttpStatus EOF = HttpStatus.EOF;

    public SftpStatus(int value) {
        super(value);
    }
}
