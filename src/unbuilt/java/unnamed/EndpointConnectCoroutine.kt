/*
 * Holds suspending helpers for endpoint connection and timestamp flow states. connectEndpoint sets
 * connectingEndpoint to the connection id and clears it on every exit. On success it fetches and
 * registers models, marks the endpoint connected and logs a status. On an exception it records a
 * failure instead. The timestamp helpers emit a new TimestampHolder after closing out the previous
 * one with a failure or success state.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState

/**
 * Joins the job first, so both emissions come after it finishes: the holder, then a failure
 * wrapping that same holder.
 */
private suspend fun FlowCollector4.emitTimestampAndFailure(job: Job, timeMillis: Long) {
    job.join()
    val holder = TimestampHolder(timeMillis)
    this.emit(holder)
    this.emit(StateFailure(holder))
}

private suspend fun connectEndpoint(conn: ConnectionProfile, vm: ConnectionsViewModel) {
    val registry = vm.modelRegistry
    val schedule = vm.connectingEndpoint
    schedule.set(conn.id)
    val startedAt = System.currentTimeMillis()
    try {
        vm.client.prepare(conn.id)
        when (val connectResult = vm.connect(conn)) {
            is ConnectSkipped -> {
                schedule.set(null)
            }
            else -> {
                // The fetched models are stored under the key the registry derives from the id and
                // base URL.
                val key = vm.fetchModels(conn, connectResult)
                val hostname = registry.keyFor(conn.id, conn.baseUrl)
                registry.register(hostname, key)

                vm.connectedEndpoint.set(conn.id)

                val reporter = vm.statusLog
                val endpointId = conn.id
                val status = ConnectionState2.CONNECTED
                // Timing starts before prepare, so elapsed covers preparing, connecting and
                // fetching models.
                val elapsed = System.currentTimeMillis() - startedAt
                val modelCount = registry.modelsFor(conn.id).size
                val route = connectResult as? CarrierRoute
                // For example, 3 models over a CarrierRoute whose carrier is C gives "OpenAI
                // endpoint connected (3 models, routed via C carrier)". Without a route, the
                // suffix is dropped.
                val message =
                    "OpenAI endpoint connected ($modelCount models${if (route != null) ", routed via ${route.carrier} carrier" else ""})"
                // The trailing extra argument of record is left at its default.
                reporter.record(endpointId, status, elapsed, message)
            }
        }
    } catch (e: Exception) {
        Log.e("ConnectionsVM", "Failed to connect OpenAI endpoint", e)
        // HandledConnectException is still logged and recorded as FAILED, but it leaves the error
        // message state untouched.
        if (e !is HandledConnectException) vm.errorMessage.updateState(null, "AI endpoint: ${e.message}")
        val reporter = vm.statusLog
        val endpointId = conn.id
        val status = ConnectionState2.FAILED
        val elapsed = System.currentTimeMillis() - startedAt
        val message = e.message
        reporter.record(endpointId, status, elapsed, message)
    } finally {
        schedule.set(null)
    }
}

private suspend fun ForwardRule.notifyAndForward(
    holder: PopupAnchor,
    packedOffset: Long,
    provider: PopupPositionProvider2,
) {
    // A null callback is skipped, and forward runs either way.
    holder.callback?.invoke(Offset(packedOffset))
    this.forward(provider)
}

/**
 * A null collector skips the emissions, but the state is still cleared and replaced. A previous
 * holder is emitted as a success before the new one.
 */
private suspend fun FlowCollector4?.replaceTimestamp(state: MutableState<Any?>, timeMillis: Long) {
    val timestamp = state.value as TimestampHolder?
    if (timestamp != null) {
        this?.emit(StateSuccess(timestamp))
        state.value = null
    }
    val newTimestamp = TimestampHolder(timeMillis)
    this?.emit(newTimestamp)
    state.value = newTimestamp
}
