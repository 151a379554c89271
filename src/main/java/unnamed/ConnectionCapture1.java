package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * The proxy menu's "None" item (ConnectionSettingsContent variant 0): no proxy type, an empty proxy
 * host, no tunnel, Cloudflare Access off, the menu's fifth state cleared, and the menu closed.
 */
public final class ConnectionCapture1 implements ValueProducer {
    public final MutableState proxyType;
    public final MutableState proxyHost;
    public final MutableState tunnelId;
    public final MutableState cloudflare;
    public final MutableState fifth;
    public final MutableState expanded;

    public ConnectionCapture1(MutableState proxyType, MutableState proxyHost, MutableState tunnelId, MutableState cloudflare, MutableState fifth, MutableState expanded) {
        this.proxyType = proxyType;
        this.proxyHost = proxyHost;
        this.tunnelId = tunnelId;
        this.cloudflare = cloudflare;
        this.fifth = fifth;
        this.expanded = expanded;
    }

    @Override
    public Object produce() {
        proxyType.setValue(null);
        proxyHost.setValue("");
        tunnelId.setValue(null);
        cloudflare.setValue(Boolean.FALSE);
        fifth.setValue(null);
        expanded.setValue(Boolean.FALSE);
        return UnitHolder.INSTANCE;
    }
}
