package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The proxy menu's route items (ConnectionSettingsContent variant 0). Built with a proxy type
 * (SOCKS5, SOCKS4, HTTP): that type, no tunnel, Cloudflare Access off, the menu's fifth state
 * cleared and the type's usual port (1080 for SOCKS, 8080 for HTTP). Built with a tunnel: that
 * tunnel's id, no proxy type, an empty proxy host, Cloudflare Access off, the fifth state cleared.
 * Either closes the menu.
 */
public final class ProfileCapture implements ValueProducer {
    public final Object route;
    public final MutableState proxyType;
    public final MutableState proxyHost;
    public final MutableState tunnelId;
    public final MutableState cloudflare;
    public final MutableState fifth;
    public final MutableState port;
    public final MutableState expanded;

    public ProfileCapture(String type, MutableState proxyType, MutableState tunnelId, MutableState cloudflare, MutableState fifth, MutableState port, MutableState expanded) {
        this.route = type;
        this.proxyType = proxyType;
        this.proxyHost = null;
        this.tunnelId = tunnelId;
        this.cloudflare = cloudflare;
        this.fifth = fifth;
        this.port = port;
        this.expanded = expanded;
    }

    public ProfileCapture(TunnelConfig tunnel, MutableState tunnelId, MutableState proxyType, MutableState proxyHost, MutableState cloudflare, MutableState fifth, MutableState expanded, byte kind) {
        this.route = tunnel;
        this.proxyType = proxyType;
        this.proxyHost = proxyHost;
        this.tunnelId = tunnelId;
        this.cloudflare = cloudflare;
        this.fifth = fifth;
        this.port = null;
        this.expanded = expanded;
    }

    @Override
    public Object produce() {
        if (route instanceof TunnelConfig) {
            tunnelId.setValue(((TunnelConfig) route).id);
            proxyType.setValue(null);
            proxyHost.setValue("");
        } else {
            String type = (String) route;
            proxyType.setValue(type);
            tunnelId.setValue(null);
            port.setValue(type.equals("HTTP") ? "8080" : "1080");
        }
        cloudflare.setValue(Boolean.FALSE);
        fifth.setValue(null);
        expanded.setValue(Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }
}
