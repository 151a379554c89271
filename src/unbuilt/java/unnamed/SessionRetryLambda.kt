/*
 * Passes a session's retry, with its attempt number, to the view model.
 */
package unnamed

class SessionRetryLambda(
    private val viewModel: ConnectionsViewModel
) {
    suspend fun invoke(sessionId: String, profileId: String, attempt: Int) =
        viewModel.retryConnect(sessionId, profileId, attempt)
}
