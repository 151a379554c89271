package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** OidcSignInHelper's name for a signed certificate. */
typealias SignedIn = CertSuccess

/** OidcSignInHelper's name for a refused sign-in (its message says why). */
typealias SignInFailed = FailureInfo

/** Opens the OIDC provider's sign-in page in the browser, from [source]. */
class RequestLambda(private val source: Context, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(page: Uri) {
        source.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Kind 11: the ID token of [authority]'s OIDC provider, signed in to through [request]. */
class ScopedBlock(
    private val authority: CaAuthority?,
    private val request: (Uri) -> Unit,
    private val client: DiscoveryClient,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = client.idToken(authority!!, request)
}
