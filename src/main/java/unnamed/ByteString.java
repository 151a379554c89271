package unnamed;

/** The code's name for okio's ByteString; hands on to it. */
public final class ByteString {
    public final okio.ByteString bytes;

    public ByteString(okio.ByteString bytes) {
        this.bytes = bytes;
    }

    /** okio's ByteString.encodeUtf8 under the code's name. */
    public static ByteString encodeUtf8(String text) {
        return new ByteString(okio.ByteString.encodeUtf8(text));
    }
}
