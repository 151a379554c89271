/*
 * Opens a remote session through the SFTP view model, choosing by kind between the plain open and
 * the open that also takes a session type.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RemoteSessionStarter(
    val viewModel: SftpViewModel,
    val target: SessionTarget,
    val sessionType: String,
    val sessionName: String,
    val profileId: String,
    val kind: Byte
) {
    /**
     * Kind 0 ignores sessionType, any other kind passes it on, and scope is unused.
     */
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> viewModel.openSession(
                target,
                sessionName,
                profileId
            )
            else -> viewModel.openSessionOfType(
                target,
                sessionType,
                sessionName,
                profileId
            )
        }
    }
}
