package unnamed;

import java.io.IOException;

/** A device or helper process failed in a way the caller reports by its message. */
public final class ScsiException extends IOException {
    public final int kind;

    public ScsiException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
