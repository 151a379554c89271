package unnamed;

/** The code's name for okio's ByteString; hands on to it. */
public final class ByteString {
    public final okio.ByteString bytes;

    public ByteString(okio.ByteString bytes) {
        this.bytes = bytes;
    }
}
