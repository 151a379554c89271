package unnamed;

/**
 * Result of a wireless ADB pairing: the name the pairing server sent back in its PeerInfo.
 */
public final class PairedKey {
    public final String name;

    public PairedKey(String name) {
        this.name = name;
    }

    /** The pairing server's GUID: the name its PeerInfo carries. */
    public String getGuid() {
        return name;
    }
}
