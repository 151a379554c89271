/*
 * Runs one of four suspend jobs, chosen by kind, on an untyped receiver: it executes a TaskHost,
 * awaits frames until a scope is cancelled, or submits one of two signals to an EventScope.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CoroutineTask4(private val kind: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        // Each branch casts the receiver to the type its kind needs, so a mismatched receiver
        // throws.
        when (kind.toInt()) {
            0 -> {
                TaskHost.execute(receiver as TaskHost)
                return Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                // Waits frame after frame until the scope is cancelled.
                while (scope.coroutineContext.isActive) {
                    FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(10.toByte()))
                }
                return Unit
            }
            2 -> return (receiver as EventScope).submit(PrimarySignal)
            else -> return (receiver as EventScope).submit(SecondarySignal)
        }
    }
}
