package unnamed

import androidx.compose.runtime.collection.mutableVectorOf

/** Holds registered handlers and sends an event to each of them in turn. */
class CallbackBroadcaster {
    val queue = mutableVectorOf<InvalidatingNode>()

    /** Sends [event] to every handler currently in [queue], one after another. */
    suspend fun dispatch(event: Event2) {
        // Handlers get the event in queue order; an empty queue sends nothing.
        queue.forEach { handler ->
            handler.send { event }
        }
    }
}
