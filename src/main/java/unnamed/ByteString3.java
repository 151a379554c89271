package unnamed;

/** okio's ByteString under the name these callers use; EMPTY (also DEFAULT) holds no bytes. */
public class ByteString3 extends okio.ByteString {
    public static final ByteString3 EMPTY = new ByteString3(new byte[0]);
    public static final ByteString3 DEFAULT = EMPTY;

    public ByteString3(byte[] data) {
        super(data);
    }
}
