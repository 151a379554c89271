package unnamed;

/** PCM bytes to play with the sample rate (offset) and channel count (length) the track must have. */
public class WriteCommand implements AudioEvent {
    public final byte[] data;
    public final int offset;
    public final int length;

    public WriteCommand(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }
}
