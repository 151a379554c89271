package unnamed;

import android.content.Context;

/** Binding 11: the underlay monitor the tunnel factory checks addresses through (VpnProbeContext). */
public final class LinkMonitor extends KeyStore {
    public LinkMonitor(Context context) {
        super(context);
    }
}
