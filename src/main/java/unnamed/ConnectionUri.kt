package unnamed

/**
 * Where and as whom one SSH connection goes. [auth] is a [PasswordCredentials], a
 * [KeyCredential], a [KeyListCredential] or null (no stored credential). [proxyJumps] are the jump hosts passed on the
 * way, first hop first (ssh -J). [bindAddress], when set, is the local address the outgoing socket
 * is bound to (ssh -b). [retry] says whether and how often a dropped connection is reconnected;
 * null: never. [host], [port] and [user] are plain fields to Java callers.
 */
data class ConnectionUri(
    @JvmField val host: String,
    @JvmField val port: Int = 22,
    @JvmField val user: String,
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

    /**
     * The default-arguments constructor as quick connect (ConnectionScreenKt.quickConnect) calls it
     * from Java: host, port and user, then null or false for the arguments it leaves to their
     * defaults, which [mask]'s bits from 3 up name. A null takes the default here; [flag] and
     * [extra] stand for arguments this class carries no field for.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        host: String,
        port: Int,
        user: String,
        auth: Any?,
        proxyJumps: List<ConnectionUri>?,
        familyPref: IpPreference?,
        flag: Boolean,
        bindAddress: String?,
        retry: ReconnectPolicy?,
        extra: Any?,
        mask: Int,
    ) : this(host, port, user, auth, proxyJumps ?: emptyList(), familyPref ?: IpPreference.AUTO, bindAddress, retry)

    companion object {
        /**
         * What quick connect accepts: user@host with an optional :port, optionally after ssh://.
         * Group 1 is the user, 2 the host, 3 the port ("" when none is given).
         */
        @JvmField
        val PATTERN = Pattern2("^(?:ssh://)?([^@\\s/]+)@([^:@\\s/]*)(?::([^/\\s]*))?/?$")
    }
}
