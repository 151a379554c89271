package unnamed;

import android.content.Context;

/** TunnelFactory's name for the VpnProbeContext it hands to the address check. */
public class KeyStore extends VpnProbeContext {
    public KeyStore(Context context) {
        super(context);
    }
}
