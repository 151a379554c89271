package unnamed

import kotlinx.coroutines.CoroutineScope

class SessionRequestTask(
    val source: InjectionLauncher,
    val timeout: Long,
    val request: SessionRequest,
    val useCache: Boolean,
    val count: Int?,
    val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** As InjectionLauncher.launchInjection builds it, with a completion it does not keep. */
    constructor(
        source: InjectionLauncher, timeout: Long, request: SessionRequest, useCache: Boolean, count: Int?,
        forceRefresh: Boolean, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(source, timeout, request, useCache, count, forceRefresh)

    /** The launched block: runs [run]. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * All arguments pass unchanged to the app's deliverOutcome.
     */
    suspend fun run() {
        source.app.deliverOutcome(timeout, request, useCache, count, forceRefresh)
    }
}
