/*
 * Runs a single suspending write of command through session.writer as a two-argument suspend
 * lambda. invoke builds a fresh instance through create and runs it. The started flag separates
 * the first entry, which starts the write, from a resumption, which only rethrows a failure
 * carried in the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DataWriteCoroutine(
    @JvmField val session: StateCollectCoroutine, @JvmField val command: String,
    completion: Continuation<Any?>?, @JvmField val caseIndex: Byte
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var started = false

    /**
     * Any caseIndex other than 0 is copied as 1.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (caseIndex.toInt()) {
        0 -> DataWriteCoroutine(session, command, completion, 0.toByte())
        else -> DataWriteCoroutine(session, command, completion, 1.toByte())
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<Any?>) as DataWriteCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        if (started) { throwIfError(result) }
        else { throwIfError(result); val writer = session.writer
            started = true
            if (writer.write(command, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED }
        return Unit
    }
}
