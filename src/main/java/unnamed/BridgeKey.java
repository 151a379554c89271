package unnamed;

import java.util.List;

/** The key of DnsProxyBridgeManager's bridges: one bridge per proxy endpoint and upstream list. */
public final class BridgeKey {
    public final ProxyEndpoint endpoint;
    public final List upstreams;

    public BridgeKey(ProxyEndpoint endpoint, List upstreams) {
        this.endpoint = endpoint;
        this.upstreams = upstreams;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeKey)) {
            return false;
        }
        BridgeKey key = (BridgeKey) other;
        return endpoint.equals(key.endpoint) && upstreams.equals(key.upstreams);
    }

    @Override
    public int hashCode() {
        return endpoint.hashCode() * 31 + upstreams.hashCode();
    }

    @Override
    public String toString() {
        return "BridgeKey(endpoint=" + endpoint + ", upstreams=" + upstreams + ")";
    }
}
