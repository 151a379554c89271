package unnamed

import java.net.HttpURLConnection
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.net.URL
import java.util.Base64
import kotlin.coroutines.Continuation
import org.json.JSONArray
import org.json.JSONObject

/** What the step-ca SSH sign request gave: the certificate blob, or the CA's refusal. */
class SignInSuccess(@JvmField val value: ByteArray)

class SignInError(@JvmField val message: String)

/**
 * The step-ca SSH sign request (POST {caUrl}/1.0/ssh/sign), run as a suspend block on the IO
 * context: [publicKey] (an OpenSSH public key line) is signed as a user certificate for
 * [principals] under [keyId], authorised by the OIDC [idToken].
 */
@Suppress("UNCHECKED_CAST")
class SignInTask(
    @JvmField val authority: CaAuthority?,
    @JvmField val store: HttpFetcher,
    @JvmField val publicKey: String?,
    @JvmField val principals: List<String>?,
    @JvmField val idToken: String?,
    @JvmField val keyId: String,
    completion: Continuation<Any?>?,
) : ContinuationImpl3(2, completion), Function2 {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SignInTask(authority, store, publicKey, principals, idToken, keyId, completion as Continuation<Any?>)
            as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SignInTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val blob = publicKey!!.trim().split(Regex("\\s+"))[1]
        val body = JSONObject().put("publicKey", blob).put("ott", idToken).put("certType", "user")
            .put("principals", JSONArray(principals ?: emptyList<String>())).put("keyID", keyId)
        val (code, text) = httpPost(authority!!.caUrl.trimEnd('/') + "/1.0/ssh/sign", "application/json", body.toString(), authority.rootCertPem)
        if (code !in 200..299) {
            val message = runCatching { JSONObject(text).optString("message") }.getOrNull()
            return SignInError("HTTP $code: " + (if (message.isNullOrEmpty()) text.take(200) else message))
        }
        return SignInSuccess(Base64.getDecoder().decode(JSONObject(text).getString("crt")))
    }
}

/**
 * POSTs [body] to [url] (10 s to connect and to read); the status and the answer's text. Over HTTPS
 * a server is trusted when the system trusts it or its chain ends at [rootPem] (the step-CA's saved
 * root, which no system store holds).
 */
internal fun httpPost(url: String, contentType: String, body: String, rootPem: String? = null): Pair<Int, String> {
    val connection = URL(url).openConnection() as HttpURLConnection
    if (connection is HttpsURLConnection && !rootPem.isNullOrBlank()) {
        connection.sslSocketFactory = trustingRoot(rootPem)
    }
    try {
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", contentType)
        connection.outputStream.use { it.write(body.toByteArray()) }
        val code = connection.responseCode
        val stream = (if (code in 200..299) connection.inputStream else connection.errorStream) ?: connection.inputStream
        return code to stream.bufferedReader().use { it.readText() }
    } finally {
        connection.disconnect()
    }
}

/** TLS that trusts what the system trusts and, beside it, the certificates of [rootPem]. */
private fun trustingRoot(rootPem: String): SSLSocketFactory {
    fun trustManager(store: KeyStore?): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    val roots = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
    CertificateFactory.getInstance("X.509").generateCertificates(rootPem.trim().byteInputStream())
        .forEachIndexed { i, certificate -> roots.setCertificateEntry("root$i", certificate) }
    val system = trustManager(null)
    val saved = trustManager(roots)
    val both = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = system.checkClientTrusted(chain, authType)

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                saved.checkServerTrusted(chain, authType)
            } catch (e: CertificateException) {
                system.checkServerTrusted(chain, authType)
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers + saved.acceptedIssuers
    }
    return SSLContext.getInstance("TLS").apply { init(null, arrayOf(both), null) }.socketFactory
}
