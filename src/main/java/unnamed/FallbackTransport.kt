package unnamed

import android.content.Context

/** Made lazily by WirelessAdbBridge; no member of it is called in the first commit. */
class FallbackTransport(val context: Context)
