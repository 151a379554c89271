package unnamed;

import java.io.EOFException;

/** The errors stream readers raise when their input runs out. */
public final class StreamErrors {
    private StreamErrors() {
    }

    /** Ends a read that can go no further: the input is used up. */
    public static void fail(String message) throws EOFException {
        throw new EOFException(message);
    }
}
