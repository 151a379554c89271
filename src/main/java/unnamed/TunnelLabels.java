package unnamed;

/** The name a tunnel list shows for a transport. */
public final class TunnelLabels {
    private TunnelLabels() {
    }

    public static String format(VpnProtocol protocol) {
        switch (protocol) {
            case WIREGUARD:
                return "WireGuard";
            case TAILSCALE:
                return "Tailscale";
            case CLOUDFLARE_ACCESS:
                return "Cloudflare Tunnel";
            case NETBIRD:
                return "NetBird";
            case ANYCONNECT:
                return "AnyConnect";
            case OPENVPN:
                return "OpenVPN";
            default:
                return "Yggdrasil";
        }
    }
}
