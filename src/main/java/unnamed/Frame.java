package unnamed;

/** One frame read from the Shizuku bridge's client stream: a type byte and its payload. */
public class Frame {
    public final int type;
    public final byte[] payload;

    public Frame(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
