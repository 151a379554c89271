package unnamed;

import java.io.IOException;

/** Fails with an IOException carrying the message (the root daemon's error replies). */
public final class Logger3 {
    private Logger3() {
    }

    public static void ioError(String message) throws IOException {
        throw new IOException(message);
    }
}
