package unnamed;

/**
 * One Android network as NetworkBinder sees it: its handle, its capabilities (not a VPN, validated,
 * internet) and its transports (Wi-Fi, cellular, Ethernet).
 */
public final class NetworkInfo {
    public final long handle;
    public final boolean notVpn;
    public final boolean validated;
    public final boolean internet;
    public final boolean wifi;
    public final boolean cellular;
    public final boolean ethernet;

    public NetworkInfo(long handle, boolean notVpn, boolean validated, boolean internet, boolean wifi,
            boolean cellular, boolean ethernet) {
        this.handle = handle;
        this.notVpn = notVpn;
        this.validated = validated;
        this.internet = internet;
        this.wifi = wifi;
        this.cellular = cellular;
        this.ethernet = ethernet;
    }

    /** Whether this network carries the transport the type names; DEFAULT names none. */
    public boolean matches(NetworkType type) {
        switch (type) {
            case WIFI:
                return wifi;
            case CELLULAR:
                return cellular;
            case ETHERNET:
                return ethernet;
            default:
                return false;
        }
    }
}
