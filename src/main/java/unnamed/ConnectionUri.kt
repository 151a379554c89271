package unnamed

/**
 * Where and as whom one SSH connection goes. [auth] is a [PasswordCredentials], a
 * [KeyCredential], a [KeyListCredential] or null (no stored credential). [proxyJumps] are the jump hosts passed on the
 * way, first hop first (ssh -J). [bindAddress], when set, is the local address the outgoing socket
 * is bound to (ssh -b). [retry] says whether and how often a dropped connection is reconnected;
 * null: never.
 */
data class ConnectionUri(
    val host: String,
    val port: Int = 22,
    val user: String,
    val auth: Any? = null,
    val proxyJumps: List<ConnectionUri> = emptyList(),
    val familyPref: IpPreference = IpPreference.AUTO,
    val bindAddress: String? = null,
    val retry: ReconnectPolicy? = null,
) {
    constructor(
        host: String,
        port: Int,
        user: String,
        auth: Any?,
        proxyJumps: List<ConnectionUri>,
        familyPref: IpPreference,
        bindAddress: String?,
    ) : this(host, port, user, auth, proxyJumps, familyPref, bindAddress, null)
}
