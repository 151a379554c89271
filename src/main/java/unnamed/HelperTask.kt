package unnamed

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.withLock

/**
 * A root file helper's suspend step picked by kind, run as a coroutine block (scope, completion):
 * 7 ends the daemon session the helper holds, under the helper's lock, so that the next call opens
 * a new one.
 */
class HelperTask(
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : (Any?, Continuation<Any?>) -> Any? {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? {
        val step: suspend () -> Any? = { run() }
        return step.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun run(): Any? = when (kind.toInt()) {
        7 -> {
            val helper = target as RootFsHelper
            helper.mutex.withLock {
                val session = helper.cachedRoot
                helper.cachedRoot = null
                if (session != null) {
                    try {
                        session.output.close()
                    } catch (_: IOException) {
                    }
                    session.process.destroy()
                }
            }
            Unit
        }
        else -> throw IllegalArgumentException("HelperTask kind $kind")
    }
}
