package unnamed;

/** One endpoint of a USB interface as the mass-storage reader reads it: "bulk", "in" or "out". */
public final class UsbEndpoint {
    public final int address;
    public final String type;
    public final String direction;

    public UsbEndpoint(int address, String type, String direction) {
        this.address = address;
        this.type = type;
        this.direction = direction;
    }
}
