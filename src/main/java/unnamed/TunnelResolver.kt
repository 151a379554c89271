package unnamed

import android.util.Log
import com.jcraft.jsch.Proxy
import com.jcraft.jsch.ProxySOCKS4
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.SocketFactory
import unnamed.HashUtil.hashWithSuffix
import sh.haven.rclone.binding.nbbridge.SSHAuthInfo

@Singleton
class TunnelResolver @Inject constructor(
    val backend: CallDispatcher,
) {

    /**
     * Returns null when the profile has no tunnel config or the backend refuses with
     * VpnConflictException; any other exception reaches the caller. Each method below calls this,
     * so every call asks the backend to open the tunnel.
     */
    suspend fun openWgTunnel(profile: ConnectionProfile): ConnectionTransport? {
        val cfgId = profile.tunnelConfigId ?: return null
        return try {
            backend.open(cfgId, profile.id)
        } catch (e: VpnConflictException) {
            // The tunnel was refused; callers fall back to a direct dial.
            Log.i(TAG, "WG tunnel $cfgId refused: ${e.message} — falling back to direct dial")
            null
        }
    }

    /**
     * Dial [host]:[port] for [profile]. Goes through the WG tunnel when one
     * opens; otherwise through the profile's proxy, if it has one. Returns
     * null when there is neither.
     */
    suspend fun dialTunnel(
        profile: ConnectionProfile,
        host: String,
        port: Int,
        timeoutMs: Int,
    ): DialedConnection? {
        val tunnel = openWgTunnel(profile)
        if (tunnel != null) {
            return tunnel.connect(
                port,
                timeoutMs = timeoutMs,
                host = host,
            )
        }
        // Log that the configured tunnel is skipped and the host is dialled directly.
        profile.tunnelConfigId?.let { cfgId ->
            Log.i(
                TAG,
                "tunnel $cfgId unavailable — dialling ${hashWithSuffix(host, port)} directly (rides any system VPN routing)",
            )
        }
        // Reached only when no tunnel opened; the caller's timeout goes to the proxy config
        // instead of a fixed 30 s.
        val config = buildProxyConfig(profile, timeoutMs)
        if (config != null) {
            return SocketConnection(config.createSocket(host, port))
        }
        return null
    }

    /**
     * Wrap the jsch [Proxy] for [profile] in a [ProxyResolver]. Returns null
     * when the profile has neither a WG tunnel nor a proxy.
     */
    suspend fun resolveProxy(profile: ConnectionProfile): ProxyResolver? {
        val proxy = createProxy(profile) ?: return null
        return ProxyResolver(proxy, null)
    }

    /**
     * NetBird SSH JWT for [profile]'s tunnel peer: the cached token when there
     * is one, otherwise a device-code login whose verification URL is handed to
     * [onVerificationUrl]. Returns null if no NetBird tunnel is bound or the
     * login fails.
     */
    suspend fun acquireNetBirdSshJwt(
        profile: ConnectionProfile,
        onVerificationUrl: (String) -> Unit,
    ): String? {
        // A tunnel that opens but is not a NetBirdTunnel also yields null.
        val tunnel = openWgTunnel(profile) as? NetBirdTunnel ?: return null
        // A failing cache lookup counts as no cached token, and so does a blank one.
        val cached = runCatching { tunnel.client.cachedSSHJWT() }.getOrDefault("")
        cached.ifBlank { null }?.let { return it }
        val info: SSHAuthInfo = try {
            tunnel.client.startSSHAuth("", 30_000L)
        } catch (e: Exception) {
            AppLog.warn("NetBird SSH auth start failed: ${e.message}", e)
            return null
        }
        val verificationUrl: String = info.verificationURIComplete
        val deviceCode: String = info.deviceCode
        // The URL must go out before the wait, since waitSSHAuth blocks for up to 300 s until the
        // login is completed with it.
        onVerificationUrl(verificationUrl)
        return try {
            tunnel.client.waitSSHAuth(deviceCode, 300_000L)
        } catch (e: Exception) {
            AppLog.warn("NetBird SSH auth wait failed: ${e.message}", e)
            null
        }
    }

    /**
     * Channel endpoint for [profile]: its WG tunnel when one opens, else its
     * proxy config. Returns null when the profile has neither.
     */
    suspend fun resolveTunnelChannel(profile: ConnectionProfile): TunnelChannel? {
        val bridge = openWgTunnel(profile)
        if (bridge != null) return TunnelChannel(bridge)
        val cfg = buildProxyConfig(profile, 30_000) ?: return null
        return TunnelChannel(cfg)
    }

    /** Details of [profile]'s WG tunnel, or null when no tunnel opens. */
    suspend fun tunnelDetails(profile: ConnectionProfile): Serializable? =
        openWgTunnel(profile)?.details()

    /**
     * Socket factory for [profile]: the WG tunnel when one opens, else the
     * proxy config, else null.
     */
    suspend fun resolveConnector(profile: ConnectionProfile): SocketFactory? {
        return run { openWgTunnel(profile)?.let { TunnelSocketFactory(it) } ?: buildProxyConfig(profile, 30_000) }
    }

    /** Session bound to [profile]'s WG tunnel, or null when no tunnel opens. */
    suspend fun resolveTunnelSession(profile: ConnectionProfile): TunnelSession? {
        val tunnel = openWgTunnel(profile) ?: return null
        return TunnelSession(tunnel, profile)
    }

    /**
     * jsch Proxy for the profile. An open WG tunnel wins over any configured proxy. Type names
     * match case-sensitively here, and any other type gives null.
     */
    suspend fun createProxy(profile: ConnectionProfile): Proxy? {
        val bridge = openWgTunnel(profile)
        if (bridge != null) return TunnelProxy(bridge)
        val type = profile.proxyType ?: return null
        val (host, port) = parseHostPort(profile.proxyPort, profile.proxyHost, type) ?: return null
        // An empty username counts as none. SOCKS5 and HTTP then get no password, and SOCKS4 gets
        // no credentials.
        val user = profile.proxyUsername?.ifEmpty { null }
        val pass = profile.proxyPassword ?: ""
        return when (type) {
            "SOCKS5" -> {
                val cfg = ProxyConfig("SOCKS5", host, port, 30_000, user, user?.let { pass })
                AuthenticatedProxySocket(cfg)
            }
            "SOCKS4" -> ProxySOCKS4(host, port).also { p ->
                user?.let { u -> p.setUserPasswd(u, pass) }
            }
            "HTTP" -> {
                val cfg = ProxyConfig("HTTP", host, port, 30_000, user, user?.let { pass })
                HttpConnectProxy(cfg)
            }
            else -> null
        }
    }

    companion object {
        private const val TAG = "TunnelResolver"

        /** Parse a `host:port` string, tolerating a pasted scheme prefix
         *  (`http://`) or path suffix (`/api`). Returns null when [type] is
         *  blank or no host remains. A missing or out-of-range port falls back
         *  to 8080 for HTTP and 1080 otherwise. */
        fun parseHostPort(defaultPort: Int, raw: String?, type: String?): Pair<String, Int>? {
            if (type.isNullOrBlank()) return null
            var input = raw?.trim() ?: ""
            if (input.isEmpty()) return null
            // Strip a scheme prefix if present.
            val schemeIdx = input.indexOf("://")
            if (schemeIdx >= 0) input = input.substring(schemeIdx + 3)
            // Strip a path suffix if present (we don't care about path).
            input = input.substringBefore('/').trim()
            if (input.isEmpty()) return null
            var port = defaultPort
            // Bracketed IPv6 ([::1]:1080)
            if (input.startsWith("[")) {
                val end = input.indexOf(']')
                if (end > 0) {
                    val rest = input.substring(end + 1)
                    input = input.substring(1, end)
                    if (rest.startsWith(":")) {
                        rest.substring(1).toIntOrNull()?.takeIf { it in 1..65535 }?.let { port = it }
                    }
                }
            } else {
                // Only a single colon is split as host:port. An unbracketed IPv6 literal such as
                // ::1 has several, so it stays whole as the host and the port keeps defaultPort.
                val colon = input.count { it == ':' }
                if (colon == 1) {
                    val sep = input.substringBefore(':').trim()
                    val p = input.substringAfterLast(':').trim().toIntOrNull()
                    if (sep.isNotEmpty()) {
                        if (p != null && p in 1..65535) port = p
                        input = sep
                    }
                }
            }
            if (input.isEmpty()) return null
            // For example, defaultPort 0 with no port in raw gives 8080 for HTTP and 1080 for
            // SOCKS5. This HTTP match ignores case.
            if (port !in 1..65535) {
                port = if (type.equals("HTTP", ignoreCase = true)) 8080 else 1080
            }
            return input to port
        }

        /**
         * Unlike createProxy, this passes proxyType as stored and passes the password even when
         * there is no username. A null password stays null.
         */
        fun buildProxyConfig(profile: ConnectionProfile, timeoutMs: Int): ProxyConfig? {
            val type = profile.proxyType ?: return null
            val (host, parsedPort) = parseHostPort(profile.proxyPort, profile.proxyHost, type) ?: return null
            val port = parsedPort
            val user = profile.proxyUsername?.ifEmpty { null }
            val pass = profile.proxyPassword
            return ProxyConfig(type, host, port, timeoutMs, user, pass)
        }
    }
}
