package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The connection log as the MCP host reports a finished stream run to it ([JsonParser.testService]). */
class ConnectivityTestService(private val log: ConnectionLogRepository) {
    /**
     * Logs [message] for [profileId] with the outcome [state] (connected, or failed for any other state) after
     * [durationMs], the run's output in [details].
     */
    suspend fun logEvent(profileId: String, state: ConnectionState, durationMs: Long = 0, message: String?, details: String?) =
        log.logEvent(profileId, if (state == ConnectionState.CONNECTED) ConnectionStatus2.CONNECTED else ConnectionStatus2.FAILED, durationMs, message, details)

    companion object {
        /**
         * [logEvent] on [service] called with its continuation, as a compiled frame calls it: [mask] bit 4 gives the
         * duration its default. COROUTINE_SUSPENDED or Unit.
         */
        @JvmStatic
        fun logEventDefault(
            service: ConnectivityTestService, profileId: String, state: ConnectionState, durationMs: Long,
            message: String?, details: String?, continuation: Continuation<*>, mask: Int,
        ): Any? {
            val duration = if (mask and 4 != 0) 0L else durationMs
            @Suppress("UNCHECKED_CAST")
            return suspend { service.logEvent(profileId, state, duration, message, details) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}

object ConcatHelpers {
    /** Kotlin's string template [prefix] + [text] + [middle] + [number], as a stream run's report line writes it. */
    @JvmStatic
    fun concat(prefix: String, number: Int, text: String, middle: String): String = prefix + text + middle + number
}
