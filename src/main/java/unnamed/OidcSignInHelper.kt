package unnamed

/**
 * The step-CA client of start binding 153 (CertRenewer, binding 152, signs through it). Only what
 * the callers in the build use is here: it is a [StepCaClient] over the OIDC sign-in of
 * [authClient]. The first commit's whole class (its own coroutine frames for the sign-in under a
 * device name) waits in src/unbuilt.
 */
class OidcSignInHelper(
    @JvmField val authClient: DiscoveryClient,
    @JvmField val deviceStore: HttpFetcher,
) : StepCaClient(authClient, deviceStore)
