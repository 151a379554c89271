package unnamed

import kotlinx.coroutines.coroutineScope

abstract class SyncRunner(
    val item: ItemsState,
    val lifecycleOwner: (Any?, Any?) -> Any?,
    var listener: DragListener,
) {
    // True while a block passed to dragStart is running
    var isRunning = false
    val mutex = DragLock(9)

    /**
     * coroutineScope returns only after every coroutine launched by block completes, so isRunning
     * stays true until then.
     */
    suspend fun dragStart(block: suspend SyncRunner.() -> Unit) {
        isRunning = true
        try {
            coroutineScope {
                block()
            }
        } finally {
            isRunning = false
        }
    }

    companion object {
        /** Consumes every change of the given event. */
        @JvmStatic
        fun consumeAll(event: InputEvent) {
            val changes = event.changes
            for (i in changes.indices) {
                changes[i].consume()
            }
        }
    }
}
