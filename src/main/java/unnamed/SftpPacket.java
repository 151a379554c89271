package unnamed;

/**
 * The length is stored apart from data, and nothing checks that the two agree.
 */
public final class SftpPacket {
    public final int length;
    public final byte[] data;
    public final boolean compressed;

    /**
     * The caller's array is stored as given, not copied.
     */
    public SftpPacket(int length, byte[] data, boolean compressed) {
        this.length = length;
        this.data = data;
        this.compressed = compressed;
    }
}
