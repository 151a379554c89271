package unnamed;

/** A payload carrying raw bytes. */
public final class BinaryPayload extends Payload {
    public final byte[] data;

    /**
     * The array is stored as given, so later changes to it show through.
     */
    public BinaryPayload(byte[] data) {
        this.data = data;
    }
}
