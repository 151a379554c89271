package unnamed;

import android.content.Context;

/**
 * The context through which a tunnel's addresses are checked against the device's own VPN
 * networks (SharedHelpers2.resolveSystemVpnAddress). KeyStore and LinkMonitor are the other
 * names the code gives it.
 */
public class VpnProbeContext {
    public final Context context;

    public VpnProbeContext(Context context) {
        context.getClass();
        this.context = context;
    }
}
