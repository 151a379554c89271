package unnamed;

/** A tunnel config's type string read as its transport; an unlisted type throws. */
public final class TunnelTypes {
    private TunnelTypes() {
    }

    public static VpnProtocol fromString(String type) {
        return VpnProtocol.valueOf(type);
    }
}
