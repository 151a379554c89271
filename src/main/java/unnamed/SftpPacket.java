package unnamed;

import java.nio.ByteBuffer;

/**
 * The length is stored apart from data, and nothing checks that the two agree.
 */
public final class SftpPacket {
    public final int length;
    public final byte[] data;
    public final boolean compressed;
    /** An SFTP reply's packet type (101 STATUS, 102 HANDLE, 103 DATA, 104 NAME, 105 ATTRS). */
    public final int type;
    private final ByteBuffer payload;

    /**
     * The caller's array is stored as given, not copied.
     */
    public SftpPacket(int length, byte[] data, boolean compressed) {
        this.length = length;
        this.data = data;
        this.compressed = compressed;
        this.type = 0;
        this.payload = null;
    }

    /** An SFTP reply: its type and the bytes after the request id. */
    public SftpPacket(int type, ByteBuffer payload) {
        this.length = payload.remaining();
        this.data = null;
        this.compressed = false;
        this.type = type;
        this.payload = payload;
    }

    /** The reply's bytes; a packet made from a data array gives that array. */
    public ByteBuffer payload() {
        return payload != null ? payload : ByteBuffer.wrap(data);
    }
}
