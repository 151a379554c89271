package unnamed;

import kotlin.jvm.functions.Function2;

import sh.haven.rclone.binding.wgbridge.TunnelHandle;
import sh.haven.rclone.binding.wgbridge.Wgbridge;

/**
 * Kind 1: starts a WireGuard tunnel from its config and the underlay network handle; on the
 * default network type, or with no handle, on the process default network.
 */
public final class NetworkBindAction implements Function2<String, Long, TunnelHandle> {
    public final TunnelFactory factory;
    public final NetworkType networkType;
    public final byte kind;

    public NetworkBindAction(TunnelFactory factory, NetworkType networkType, byte kind) {
        this.factory = factory;
        this.networkType = networkType;
        this.kind = kind;
    }

    @Override
    public TunnelHandle invoke(String config, Long networkHandle) {
        if (networkType == NetworkType.DEFAULT || networkHandle == 0L) {
            return Wgbridge.startTunnel(config);
        }
        return Wgbridge.startTunnelOnNetwork(config, networkHandle);
    }
}
