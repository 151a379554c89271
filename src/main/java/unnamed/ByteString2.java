package unnamed;

/** okio's ByteString under the name web socket frames arrive with (write(OutputStream) copies it out). */
public final class ByteString2 extends okio.ByteString {
    public ByteString2(byte[] data) {
        super(data);
    }
}
