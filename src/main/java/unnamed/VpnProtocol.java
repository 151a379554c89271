package unnamed;

/**
 * A tunnel's transport, named by the type string a TunnelConfig stores. The order is the one
 * TunnelFactory switches on and the tunnel list names (0 WireGuard, 1 Tailscale, 2 Cloudflare
 * Tunnel, 3 NetBird, 4 AnyConnect, 5 OpenVPN, 6 Yggdrasil).
 */
public enum VpnProtocol {
    WIREGUARD,
    TAILSCALE,
    CLOUDFLARE_ACCESS,
    NETBIRD,
    ANYCONNECT,
    OPENVPN,
    YGGDRASIL
}
