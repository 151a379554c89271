package unnamed;

import java.io.IOException;

/**
 * A failed SFTP transfer: the SFTP, session or I/O failure's message, with that failure as cause.
 */
public final class TransferException extends IOException {
    public TransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
