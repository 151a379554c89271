package unnamed

import androidx.lifecycle.viewModelScope
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

// The names GlkvmConnector uses for the view model's tabs, hooks, relay and the device's TLS pin.

typealias TunnelWatch = TunnelCloser
typealias DesktopSessionInfo = RemoteSession
typealias ConnectionResult = ConnectionStatus2

fun ProtocolType2.isActive(): kotlinx.coroutines.flow.StateFlow<Boolean> = connected
fun ProtocolType2.id(): String = id

fun SshSession.forward(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int =
    addLocalForward(bindHost, bindPort, targetHost, targetPort)

fun EventTracker.setStatus(profileId: String?, status: SessionStatus, title: String?) = updateStatus(profileId, status, title)
val EventTracker.controls: MutableMap<String, SessionInputHandler> get() = inputHandlers
val EventTracker.infoProviders: MutableMap<String, DialogConfig> get() = stateProviders
val EventTracker.closers: MutableMap<String, ValueProducer> get() = disconnectHandlers

val RelayHandle.localPort: Int get() = port
val RelayHandle.lastError get() = failure

suspend fun ProfileRepository2.load(id: String): ConnectionProfile? = findProfile(id)
fun ProfileSocksProxy.createSocketFactory(profile: ConnectionProfile): SocketFactory? = socketFactoryFor(profile)

fun DesktopViewModel.closeSession(sessionId: String) = removeSession(sessionId)

/** The snapshot loop runs in the session's own scope until it is closed. */
internal fun GlkvmDesktopSession.start() {
    sessionJob = scope.launch { runSnapshotLoop() }
}

/** The device answered: the tab's profile is connected and, on its first connect, its certificate pinned. */
fun DesktopViewModel.onGlkvmConnected(profileId: String?, host: String, port: Int, fingerprint: String?) {
    if (profileId != null && fingerprint != null) {
        viewModelScope.launch(Dispatchers.IO) {
            if (fingerprintStore.fingerprint(host, port) == null) fingerprintStore.save(host, port, fingerprint)
        }
    }
    eventTracker.updateStatus(profileId, SessionStatus.CONNECTED)
}

/**
 * The session failed: its relay and SSH forward close and the profile is marked failed; the failure
 * is logged in the view model's scope, since the connect coroutine ([scope]) has ended by then.
 */
fun DesktopViewModel.onGlkvmDisconnected(
    scope: CoroutineScope, profileId: String?, tabId: String, host: String, port: Int,
    relay: RelayHandle?, tunnel: TunnelCloser?, reason: String?,
) {
    runCatching { relay?.close() }
    tunnel?.close()
    eventTracker.updateStatus(profileId, SessionStatus.ERROR)
    if (profileId != null) viewModelScope.launch { history.record(profileId, ConnectionStatus2.FAILED, message = reason) }
}

/** The session ended: the profile is no longer connected; the tab stays. */
fun DesktopViewModel.onSessionClosed(profileId: String?, tabId: String) =
    eventTracker.updateStatus(profileId, SessionStatus.DISCONNECTED)

/** The pinned SHA-256 fingerprint of the KVM device's certificate at [host]:[port], or null. */
suspend fun CertPinStore.fingerprint(host: String, port: Int): String? = loadPage(port, host)

suspend fun CertPinStore.save(host: String, port: Int, fingerprint: String) = savePage(port, host, fingerprint)

/**
 * Trusts the server's certificate when no fingerprint is pinned (first connect) or when it matches
 * the pinned one; [onSeen] gets the fingerprint presented.
 */
class PinnedTrustManager(private val pinned: String?, private val onSeen: (String) -> Unit) : X509TrustManager {
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String?) {
        val leaf = chain.firstOrNull() ?: throw CertificateException("no server certificate")
        val fingerprint = MessageDigest.getInstance("SHA-256").digest(leaf.encoded).joinToString("") { "%02x".format(it) }
        onSeen(fingerprint)
        if (pinned != null && !pinned.equals(fingerprint, ignoreCase = true)) {
            throw TlsCertificateChangedException("server certificate fingerprint $fingerprint does not match the pinned $pinned")
        }
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String?) =
        throw CertificateException("client certificates are not checked")

    override fun getAcceptedIssuers(): Array<X509Certificate> = emptyArray()
}

/** A KVM API client for [baseUrl] (else https://host:port) with the given login and TLS trust. */
class GlkvmClientBuilder {
    var host: String? = null
    var port: Int = 443
    var username: String = "admin"
    var password: String = ""
    var sslSocketFactory: SSLSocketFactory? = null
    var trustManager: X509TrustManager? = null
    var baseUrl: String? = null

    fun build(): KvmClient {
        val builder = OkHttpClient.Builder()
        val factory = sslSocketFactory
        val trust = trustManager
        if (factory != null && trust != null) {
            // The certificate is checked by its pinned fingerprint; the name it carries is not the
            // address dialled (a tunnel's or relay's loopback port).
            builder.sslSocketFactory(factory, trust).hostnameVerifier { _, _ -> true }
        }
        val http = HttpClient(builder)
        return KvmClient(http, http, http, HttpUrl.parse("${baseUrl ?: "https://$host:$port"}/"), username, password)
    }
}
