package unnamed

import android.content.Context
import android.net.Uri
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The OIDC sign-in of a step-ca authority (authorization code with PKCE): opens the provider's
 * sign-in page in the browser, waits for OidcRedirectActivity to hand back the code registered
 * under this request's state, and trades the code for an ID token at the token endpoint.
 */
class DiscoveryClient(@JvmField val context: Context) {
    /** Where the sign-in page is opened from. */
    val authSource: Context get() = context

    /** [openPage] shows the provider's sign-in page to the user (by default in the browser). */
    suspend fun idToken(config: CaAuthority, openPage: (Uri) -> Unit = RequestLambda(authSource, 3)): String {
        val state = randomText()
        val verifier = randomText()
        val challenge = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        val reply = CompletableDeferred<Any?>()
        PendingResponses.pending[state] = reply
        val url = Uri.parse(config.oidcAuthUrl).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("client_id", config.oidcClientId)
            .appendQueryParameter("redirect_uri", REDIRECT_URI)
            .appendQueryParameter("scope", "openid email")
            .appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", challenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
        try {
            openPage(url)
            val code = when (val event = reply.await()) {
                is CodeValue -> event.code
                is PendingResult -> error(event.message)
                else -> error("no authorization code")
            }
            return withContext(Dispatchers.IO) { redeem(config, code, verifier) }
        } finally {
            PendingResponses.pending.remove(state)
        }
    }

    private fun redeem(config: CaAuthority, code: String, verifier: String): String {
        val form = buildMap {
            put("grant_type", "authorization_code")
            put("code", code)
            put("redirect_uri", REDIRECT_URI)
            put("client_id", config.oidcClientId)
            config.oidcClientSecret?.let { put("client_secret", it) }
            put("code_verifier", verifier)
        }.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val (status, text) = httpPost(config.oidcTokenUrl, "application/x-www-form-urlencoded", form, config.rootCertPem)
        check(status in 200..299) { "token endpoint: HTTP $status: " + text.take(200) }
        return JSONObject(text).getString("id_token")
    }

    private fun randomText(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })

    companion object {
        /** Where the provider sends the browser back: OidcRedirectActivity. */
        const val REDIRECT_URI = "sh.haven.app:/oidc"
    }
}
