/*
 * IOException subtype whose only constructor takes a message string.
 */
package unnamed;

import java.io.IOException;

public final class ReadException extends IOException {
    public ReadException(String message) { super(message); }
}
