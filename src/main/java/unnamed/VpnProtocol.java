package unnamed;

/**
 * A tunnel's transport, named by the type string a TunnelConfig stores. The order is the one
 * TunnelFactory switches on (0 WireGuard ... 6 Yggdrasil); Cloudflare Access, which it does not
 * build, comes last.
 */
public enum VpnProtocol {
    WIREGUARD,
    TAILSCALE,
    SSH,
    NETBIRD,
    ANYCONNECT,
    OPENVPN,
    YGGDRASIL,
    CLOUDFLARE_ACCESS
}
