package network.reticulum.interfaces.ble;

/** A BLE peer found while scanning, known by its address; a(b) prints one identity byte as hex. */
public final class DiscoveredPeer {
    private final String address;

    public DiscoveredPeer(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public static String a(Byte b) {
        return String.format("%02x", b);
    }
}
