package unnamed;

/**
 * Wraps an int status in its own type, so it can't be passed where another int value type is
 * expected.
 */
public final class SftpStatus extends IntValueBase {
    public SftpStatus(int value) {
        super(value);
    }
}
