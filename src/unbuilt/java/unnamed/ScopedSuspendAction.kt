/*
 * Runs block in one of three ways chosen by kind. Kind 0 sets a flag on the returned value. Kind 1
 * discards the block's result and returns Unit. Any other kind passes a wrapped function to block.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

internal class ScopedSuspendAction(
    private val kind: Byte,
    private val block: suspend (Any?) -> Any?,
) {
    suspend fun run(input: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val h = block(input as h25) as h25
                // Freeze the returned preferences
                (h.b.a as AtomicBoolean).set(true)
                h
            }
            1 -> {
                block(input as CoroutineScope)
                Unit
            }
            else -> block(qq1(input as Function1<*, *>, null, 4))
        }
    }
}
