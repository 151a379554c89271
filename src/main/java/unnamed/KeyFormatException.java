package unnamed;

import java.io.IOException;

/**
 * A private key file whose structure the importer does not accept (wrong version, unsupported
 * algorithm or parameters).
 */
public class KeyFormatException extends IOException {
    public KeyFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
