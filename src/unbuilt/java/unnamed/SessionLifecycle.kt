/*
 * Keeps at most one interaction session open. On the Main pass, pointer event type 4 submits a new
 * ChannelQueue and type 5 submits a QueueWrapper ending it, while updates and detaching end it at
 * once through dispose. interactions must be set first, or the !! throws.
 */
package unnamed

import kotlinx.coroutines.launch

class SessionLifecycle : ModifierNode(), PointerEventNode {
    var interactions: InteractionSink? = null
    var current: ChannelQueue? = null

    override fun onUpdate() {
        disposeSessionNow()
    }

    suspend fun ensureSession() {
        if (current == null) {
            val start = ChannelQueue()
            interactions!!.submit(start)
            current = start
        }
    }

    suspend fun disposeSession() {
        val dispose = current
        if (dispose != null) {
            val end = QueueWrapper(dispose)
            interactions!!.submit(end)
            current = null
        }
    }

    /**
     * Not suspending, so onUpdate and onDetach can end the session without a coroutine.
     */
    fun disposeSessionNow() {
        val active = current
        if (active != null) {
            val end = QueueWrapper(active)
            interactions!!.dispose(end)
            current = null
        }
    }

    override fun onDetach() {
        disposeSessionNow()
    }

    override fun onMeasure(event: ItemsState, pass: MainDispatcher, bounds: Long) {
        if (pass == MainDispatcher.Main) when (event.type) {
            4 -> coroutineScope.launch { ensureSession() }
            5 -> coroutineScope.launch { disposeSession() }
        }
    }
}
