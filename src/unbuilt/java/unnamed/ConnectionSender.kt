/*
 * Binds a profile and a message so that one suspending call sends that message through the
 * profile's credentials.
 */
package unnamed

/**
 * Sends [message] over [connection]'s session.
 */
internal class ConnectionSender(
    private val connection: ConnectionProfile,
    private val message: String,
) {
    /**
     * Each call resends the same message and returns whatever send returns.
     */
    suspend operator fun invoke() =
        connection.credentials.send(message, null)
}
