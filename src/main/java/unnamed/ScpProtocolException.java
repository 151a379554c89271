package unnamed;

import java.io.IOException;

/**
 * A block device request that failed (a failed or short SCSI READ(10)/WRITE(10), a sector range
 * the device does not have); kind 6 is what the USB mass-storage reads and writes raise.
 */
public class ScpProtocolException extends IOException {
    public final byte kind;

    public ScpProtocolException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
