package unnamed;

/**
 * A usbredir control_packet as the session read it, for UsbControlTask kind 1: endpoint holds the
 * packet's id (the key of the session's cancelled set and the id its reply carries), id the
 * endpoint address (bit 0x80: an IN request, whose reply carries the bytes read), then the setup
 * fields and the bytes an OUT request sends.
 */
public final class ControlPacket {
    public final long endpoint;
    public final int id;
    public final int request;
    public final int requestType;
    public final int value;
    public final int index;
    public final int length;
    public final byte[] data;

    public ControlPacket(long endpoint, int id, int request, int requestType, int value, int index, int length, byte[] data) {
        this.endpoint = endpoint;
        this.id = id;
        this.request = request;
        this.requestType = requestType;
        this.value = value;
        this.index = index;
        this.length = length;
        this.data = data;
    }
}
