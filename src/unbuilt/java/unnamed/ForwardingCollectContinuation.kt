/*
 * Takes an emitter and a seed, wraps [transformer] in a CredentialFilter tagged with [mode], and
 * collects the emitter through a StartedFlow built around that filter. invoke places the emitter
 * and seed on a fresh copy and starts it. invokeSuspend clears both fields, marks the start, and
 * then collects, returning COROUTINE_SUSPENDED while collection is pending or Unit when it ends.
 * An emitter that is a FailureResult is rethrown rather than collected.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that collects the given emitter through a [StartedFlow]
 * wrapped around a [CredentialFilter] for [transformer]. [mode] is passed on
 * to the filter.
 */
class ForwardingCollectContinuation(
    val mode: Byte,
    continuation: Continuation<Any?>,
    val transformer: Transformer
) : SuspendLambda2(3, continuation), (Emitter, Any?, Continuation<Unit>) -> Any? {

    /**
     * False until collection starts; after that, an invokeSuspend call only rethrows a failure
     * result and returns Unit.
     */
    var started = false
    /**
     * Handed over by invoke and set back to null once read, so the instance no longer holds the
     * emitter while collecting.
     */
    var input: Emitter? = null
    var seed: Any? = null

    override fun invoke(emitter: Emitter, value: Any?, continuation: Continuation<Unit>): Any? {
        val unit = Unit
        val t = transformer
        return when (mode) {
            0.toByte() -> {
                // The copy keeps mode 0; every other mode byte becomes 1 in the copy.
                val c = ForwardingCollectContinuation(0, continuation as Continuation<Any?>, t)
                c.input = emitter
                c.seed = value
                c.invokeSuspend(unit)
            }
            else -> {
                val c = ForwardingCollectContinuation(1, continuation as Continuation<Any?>, t)
                c.input = emitter
                c.seed = value
                c.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        fun throwError(e: Throwable): Nothing = throw e

        val t = transformer
        var unit: Any? = COROUTINE_SUSPENDED
        val n = Unit
        when (mode) {
            0.toByte() -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwIfError(result)
                    } else {
                        Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwIfError(result)
                    val e = input
                    // The seed must be Unit; any other value, including null, fails this cast
                    // before a filter or flow is built.
                    val _ignored = seed as Unit
                    val flow = StartedFlow(CredentialFilter(0, null, t), 3)
                    input = null
                    seed = null
                    started = true
                    // A FailureResult emitter carries an exception, which is thrown here instead
                    // of collected.
                    if (e is FailureResult) throwError(e.exception)
                    val r = flow.collect(e, this)
                    // Here unit still holds the suspension marker, so the test reduces to
                    // returning the marker when collect suspended and falling through to Unit
                    // otherwise.
                    if ((if (r !== unit) n else r) === unit) return unit
                }
                unit = n
                return unit
            }
            else -> {
                if (started) {
                    if (started) {
                        ResultUtils.throwIfError(result)
                    } else {
                        Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwIfError(result)
                    val e = input
                    val _ignored = seed as Unit
                    val flow = StartedFlow(CredentialFilter(1, null, t), 3)
                    input = null
                    seed = null
                    started = true
                    if (e is FailureResult) throwError(e.exception)
                    val r = flow.collect(e, this)
                    if ((if (r !== unit) n else r) === unit) return unit
                }
                unit = n
                return unit
            }
        }
    }
}
