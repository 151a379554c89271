package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The step-CA client of start binding 153 (CertRenewer, binding 152, signs through it). Only what
 * the callers in the build use is here: it is a [StepCaClient] over the OIDC sign-in of
 * [authClient]. The first commit's whole class (its own coroutine frames for the sign-in under a
 * device name) waits in src/unbuilt.
 */
class OidcSignInHelper(
    @JvmField val authClient: DiscoveryClient,
    @JvmField val deviceStore: HttpFetcher,
) : StepCaClient(authClient, deviceStore) {
    private val signedIn = MutableStateFlow<Map<String, Long>>(emptyMap())

    /** Each authority's id with the time (ms) of its last certificate signed in this process. */
    fun observeState(): StateFlow<Map<String, Long>> = signedIn.asStateFlow()

    override suspend fun signIn(config: CaAuthority, sshPublicKey: String, principal: String, maxValidity: Long?): CertResult {
        val result = super.signIn(config, sshPublicKey, principal, maxValidity)
        if (result is CertSuccess) signedIn.update { it + (config.id to System.currentTimeMillis()) }
        return result
    }
}
