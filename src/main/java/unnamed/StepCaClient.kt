package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Asks a step-ca CA for an SSH user certificate: signs in at the CA's OIDC provider through
 * [discovery] for an ID token, then has the CA sign the public key with it. Start binding 153
 * builds it as OidcSignInHelper (the first commit's class, which adds its own sign-in under a
 * device name); CertRenewer and the keys screen use it under this name.
 */
open class StepCaClient(
    @JvmField val discovery: DiscoveryClient,
    @JvmField val http: HttpFetcher,
) {
    private val signedIn = MutableStateFlow<Map<String, Long>>(emptyMap())

    /** Each authority's id with the time (ms) of its last certificate signed in this process. */
    fun observeState(): StateFlow<Map<String, Long>> = signedIn.asStateFlow()

    /**
     * A certificate for [sshPublicKey] (an OpenSSH public key line) naming [principal]. The validity
     * is the provisioner's: [maxValidity] is not sent (its one caller passes null).
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun signIn(config: CaAuthority, sshPublicKey: String, principal: String, maxValidity: Long?): CertResult {
        val idToken = try {
            discovery.idToken(config)
        } catch (e: Exception) {
            return FailureInfo("OIDC sign-in failed: " + e.message)
        }
        val task = SignInTask(config, http, sshPublicKey, listOf(principal), idToken, principal, null)
        return when (val outcome = withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?)) {
            is SignInSuccess -> {
                signedIn.update { it + (config.id to System.currentTimeMillis()) }
                CertSuccess(outcome.value)
            }
            is SignInError -> FailureInfo(outcome.message)
            else -> FailureInfo("step-ca gave no answer")
        }
    }
}
