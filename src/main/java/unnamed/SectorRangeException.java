package unnamed;

import java.io.IOException;

/** A block request that falls outside the device's sectors. */
public final class SectorRangeException extends IOException {
    public final byte kind;

    public SectorRangeException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
