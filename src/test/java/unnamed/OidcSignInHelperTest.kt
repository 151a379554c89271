package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.core.stepca.OidcRedirectActivity
import sh.haven.stepca.stub.StepCaStub

/** The step-CA sign-in of start binding 153: the user signs in at the provider, the CA signs the key for this device. */
@RunWith(RobolectricTestRunner::class)
class OidcSignInHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Runs the sign-in while playing the user's browser: [deny] sends the provider's refusal back. */
    @Suppress("OPT_IN_USAGE")
    private fun signIn(ca: StepCaStub, publicKey: String, account: String, deny: Boolean): Any? {
        val base = ca.baseUrl()
        val authority = CaAuthority("ca1", "Test CA", base, base, "$base/authorize", "$base/token", "haven", null, "oidc", "alice", "", null, 1L)
        val helper = OidcSignInHelper(DiscoveryClient(context), HttpFetcher())
        val result = GlobalScope.async(Dispatchers.IO) {
            suspendCoroutineUninterceptedOrReturn<Any?> { helper.signIn(authority, publicKey, account, listOf("alice"), it) }
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val browser = shadowOf(context).nextStartedActivity
            if (browser != null) {
                val page = Uri.parse(browser.dataString)
                val back = if (deny) {
                    "sh.haven.app:/oidc?error=access_denied&state=" + page.getQueryParameter("state")
                } else {
                    val answer = URL(browser.dataString).openConnection() as HttpURLConnection
                    answer.instanceFollowRedirects = false
                    answer.getHeaderField("Location")
                }
                OidcRedirectActivity.handleRedirect(Intent(Intent.ACTION_VIEW, Uri.parse(back)))
            }
            Thread.sleep(50)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun signedInDeviceGetsACertificateAndARefusalIsReported() {
        StepCaStub(StepCaStub.newCaKey(), 3600).use { ca ->
            val key = SharedHelpers2.generateKeyPair(KeyType.ED25519, "alice")

            val signed = signIn(ca, key.publicKeyOpenSsh, "Alice Smith!", deny = false) as SignedIn

            val certificate = KeyHolder.parseCertificate(signed.certBytes)
            assertEquals("Alice-Smith@robolectric", String(certificate.keyId.payload, Charsets.UTF_8))
            val principals = certificate.validPrincipals.items.map { String((it as SeqBlock).payload, Charsets.UTF_8) }
            assertEquals(listOf("alice"), principals)
            assertEquals(ca.caPublicKeyLine().split(" ")[1],
                java.util.Base64.getEncoder().encodeToString(certificate.signatureKey.payload))

            val refused = signIn(ca, key.publicKeyOpenSsh, "alice", deny = true) as SignInFailed
            assertEquals("OIDC sign-in failed: access_denied", refused.message)
        }
    }
}
