package unnamed

import android.content.Context

/**
 * Stand-in for the FIDO authenticator (start binding 92), which talks CTAP2 to a security key over
 * USB or NFC. The security key is a device this build has none of: the stand-in keeps what the start
 * graph hands it, and no security key is ever found, so callers that need one take their
 * no-security-key path. Callers only hold it (the SSH connector, the headless exec's [SshClient],
 * the keys view model).
 */
class HttpClient2(@JvmField val context: Context, @JvmField val phoneLinks: PhoneLinkSource)
