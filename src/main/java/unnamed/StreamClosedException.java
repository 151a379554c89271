package unnamed;

import java.io.IOException;

/** An I/O failure of a stream of its own (reading a closed stream, for one); subclasses add their kind. */
public class StreamClosedException extends IOException {
    public StreamClosedException() {
    }

    public StreamClosedException(String message) {
        super(message);
    }
}
