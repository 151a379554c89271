package unnamed;

/** The tunnel types under their shrunk name, as SettingsUpdateAction's choice modes 0 to 4 report them. */
public final class js8 {
    public static final VpnProtocol WIREGUARD = VpnProtocol.WIREGUARD;
    public static final VpnProtocol NETBIRD = VpnProtocol.NETBIRD;
    public static final VpnProtocol ANYCONNECT = VpnProtocol.ANYCONNECT;
    public static final VpnProtocol OPENVPN = VpnProtocol.OPENVPN;

    private js8() {
    }
}
