/*
 * Asks the owner's consent manager for consent for one host, user and address. Kind 1 wraps a kind
 * 0 request in a 65 second timeout.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/** Requests consent through the owner's consent manager; kind 1 runs kind 0 with a 65 second timeout. */
class SessionRequestJob(
    private val owner: AgentContext,
    private val host: String,
    private val address: String,
    private val credentials: ReleaseTask,
    private val user: String,
    private val password: String,
    private val kind: Byte,
) {
    suspend fun run(): Any? =
        when (kind.toInt()) {
            0-> owner.consentManager.requestConsentWithDefaults(
                host,
                user,
                address,
                credentials.payload,
                password,
            )
            else->withTimeoutOrNull(65000L) {
                // Runs the same request as kind 0 and yields null if it does not finish within 65
                // seconds.
                SessionRequestJob(owner, host, address, credentials, user, password, 0)
                    .run()
            }
        }
}
