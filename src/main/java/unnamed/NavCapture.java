package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The proxy menu's last five items (ConnectionSettingsContent variant 0, shown when the form gives
 * a navigation callback): each closes the menu and hands the callback the tunnel transport to add
 * (kind 2 WireGuard, 3 Tailscale, 4 NetBird, 0 AnyConnect, 1 OpenVPN, in the menu's order; the
 * first commit names neither the labels nor the target, so this is read from the menu's shape).
 */
public final class NavCapture implements ValueProducer {
    public final ResultCallback3 navigate;
    public final MutableState expanded;
    public final byte kind;

    public NavCapture(ResultCallback3 navigate, MutableState expanded, byte kind) {
        this.navigate = navigate;
        this.expanded = expanded;
        this.kind = kind;
    }

    /** The transport of a kind. */
    public static VpnProtocol protocol(byte kind) {
        switch (kind) {
            case 0:
                return VpnProtocol.ANYCONNECT;
            case 1:
                return VpnProtocol.OPENVPN;
            case 2:
                return VpnProtocol.WIREGUARD;
            case 3:
                return VpnProtocol.TAILSCALE;
            default:
                return VpnProtocol.NETBIRD;
        }
    }

    @Override
    public Object produce() {
        expanded.setValue(Boolean.FALSE);
        navigate.invoke(protocol(kind));
        return UnitHolder.INSTANCE;
    }
}
