package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a remote file's bytes from an offset on, for the loopback stream server. Implementations
 * give one of the two methods; each hands on to the other.
 */
public interface StreamSource {
    default InputStream open(long offset) throws IOException {
        return openStream(offset);
    }

    default InputStream openStream(long offset) throws IOException {
        return open(offset);
    }
}
