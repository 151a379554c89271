package unnamed;

/**
 * A usbredir bulk_packet as the session read it, for UsbBulkTransferTask: endpoint holds the
 * packet's id (the key of the session's cancelled set and the id its reply carries), id the
 * endpoint address, length the bytes asked for and data the bytes an OUT transfer sends.
 */
public final class BulkPacket {
    public final long endpoint;
    public final int id;
    public final int length;
    public final byte[] data;

    public BulkPacket(long endpoint, int id, int length, byte[] data) {
        this.endpoint = endpoint;
        this.id = id;
        this.length = length;
        this.data = data;
    }

    /** An IN transfer (endpoint bit 0x80): its reply carries the bytes read. */
    public boolean isFinal() {
        return (id & 0x80) != 0;
    }
}
