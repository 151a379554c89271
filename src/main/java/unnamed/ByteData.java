package unnamed;

/** Secret bytes with the tag they were stored under; copy duplicates the bytes, wipe leaves them. */
public final class ByteData implements WipeableData {
    public final byte[] bytes;
    public final String tag;

    public ByteData(byte[] bytes, String tag) {
        bytes.getClass();
        this.bytes = bytes;
        this.tag = tag;
    }
}
