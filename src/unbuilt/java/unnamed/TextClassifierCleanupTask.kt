/*
 * Gets a usable TextClassifier from the wrapper while holding its mutex, then runs keepTrying on
 * it with a 200 ms limit.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

internal class TextClassifierCleanupTask(
    target: TextClassifierWrapper,
    keepTrying: suspend (TextClassifier?) -> Any?
) {
    private val target: TextClassifierWrapper
    private val keepTrying: suspend (TextClassifier?) -> Any?

    init {
        this.target = target
        this.keepTrying = keepTrying
    }

    suspend fun run(coroutineScope: CoroutineScope): Any? {
        this.target.mutex.lock()
        val tc2 = try {
            val tc = this.target.textClassifier
            // A missing or destroyed classifier waits up to 300 ms for a new one; on timeout tc2
            // is null and keepTrying still runs.
            if (tc == null || tc.isDestroyed) withTimeoutOrNull(300.milliseconds) { target.awaitTextClassifier() } else tc
        } finally {
            // Unlocking in finally frees the mutex even if awaiting throws.
            this.target.mutex.unlock()
        }
        // Returns null if keepTrying takes longer than 200 ms.
        return withTimeoutOrNull(200.milliseconds) { this@TextClassifierCleanupTask.keepTrying.invoke(tc2) }
    }
}
