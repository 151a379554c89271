package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kind 15: the handle of the Android network a tunnel's underlay binds to (0: the default
 * network), looked up through the factory's NetworkBinder under the tunnel's label.
 */
public final class TransportAction implements Function0<Long> {
    public final NetworkType networkType;
    public final TunnelFactory factory;
    public final TunnelConfig config;
    public final byte kind;

    public TransportAction(NetworkType networkType, TunnelFactory factory, TunnelConfig config, byte kind) {
        this.networkType = networkType;
        this.factory = factory;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Long invoke() {
        return networkType != NetworkType.DEFAULT ? factory.resolver.getBoundNetworkHandle(networkType, config.label) : 0L;
    }
}
