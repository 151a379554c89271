/*
 * Renews the SSH certificate on a stored key once it is close to expiry. It checks that the key is
 * eligible, looks up the CA config that signed it, generates new key material on the default
 * dispatcher and asks the step-ca client to sign the new public key. On success it persists and
 * returns a copy of the record. renewalStatus holds in-progress info while a renewal runs and goes
 * back to null when it ends, whether it succeeds or throws.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CertRenewer(
    private val stepCa: StepCaClient,
    private val caRegistry: SuspendFlowHolder,
    private val certStore: CredentialStore2,
) {
    private val _renewalStatus = MutableStateFlow<Any?>(null)
    val renewalStatus = _renewalStatus.asStateFlow()

    suspend fun renewCert(
        existing: KeyRecord,
        leadTimeMs: Long,
        clock: DefaultSpec,
    ): KeyRecord? {
        // No cert or hardware key: nothing for us to do.
        if (existing.hardwareAlias != null) return existing
        // A missing CA config id, missing certificate bytes or an unparseable certificate all
        // return the record unchanged instead of failing.
        val floatingPlatform = existing.caConfigId ?: return existing
        val bytes = existing.certificateBytes ?: return existing
        val parsed = runCatching { KeyHolder.parseCertificate(bytes) }.getOrNull() ?: return existing
        val now = clock.produce().toLong()
        // With notAfter 10_000 and now 4_000, 6_000 remains: a lead time of 5_000 returns the
        // record unchanged, while 7_000 goes on to renew.
        if (parsed.notAfter - now > leadTimeMs) return existing

        val config = caRegistry.fetchByKey(floatingPlatform)
        // A removed CA throws here, before the status is set, so renewalStatus stays null.
        if (config == null) {
            error("Cannot renew the cert for '${existing.label}': the step-ca CA used to mint it has been removed from Settings.")
        }
        return try {
            // Set before any slow work, so observers can show which key and CA are in progress;
            // the finally block clears it on every exit path.
            _renewalStatus.value = ErrorInfo(existing.label, config.caLabel)
            val materialized = kotlinx.coroutines.withContext(Dispatchers2.defaultDispatcher) {
                performKeyGeneration(existing)
            }
            val signResponse = stepCa.signIn(
                config = config,
                sshPublicKey = materialized.publicKeyOpenSsh,
                principal = existing.label,
                maxValidity = null,
            )
            // A refusal throws, and storeKey is never reached, so the stored record keeps its old
            // key and certificate.
            when (signResponse) {
                is FailureInfo -> error("step-ca refused to renew '${existing.label}': ${signResponse.message}")
                is CertSuccess -> {
                    // copy keeps label, CA id and other fields while swapping in the new key and
                    // certificate; the signing time comes from the system clock, not the injected
                    // one.
                    val replacement = existing.copy(
                        privateKeyBytes = materialized.privateKeyBytes,
                        publicKeyOpenSsh = materialized.publicKeyOpenSsh,
                        fingerprintSha256 = materialized.fingerprintSha256,
                        certificateBytes = signResponse.certBytes,
                        lastSignedAtMs = System.currentTimeMillis(),
                    )
                    certStore.storeKey(replacement)
                    replacement
                }
            }
        } finally {
            _renewalStatus.value = null
        }
    }
}
