package unnamed

class SessionRequestTask(
    val source: InjectionLauncher,
    val timeout: Long,
    val request: SessionRequest,
    val useCache: Boolean,
    val count: Int?,
    val forceRefresh: Boolean
) {
    /**
     * All arguments pass unchanged to the app's deliverOutcome.
     */
    suspend fun run() {
        source.app.deliverOutcome(timeout, request, useCache, count, forceRefresh)
    }
}
