package unnamed;

/** A block request that falls outside the device's sectors. */
public final class SectorRangeException extends ScpProtocolException {

    public SectorRangeException(String message, byte kind) {
        super(message, kind);
    }
}
