package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

/**
 * Behaviour depends on variant. Variants 0 and 1 pass a Kind or Mode to the view model's
 * repository. Variant 2 calls the node's z channel with the scope given to create. Variants 3 and
 * 4 run a command string with the timeout.
 */
class TimedCallContinuation private constructor(
    @JvmField val variant: Byte,
    @JvmField var receiver: Any?,
    @JvmField val arg: Any?,
    @JvmField val timeoutMs: Long,
    completion: Continuation<Any?>?,
) : SuspendLambdaFrame(2, completion), (Any?, Any?) -> Any? {
    // Set once the call has been started; a later resume only checks the result.
    @JvmField var started = false

    constructor(runner: CommandRunner, command: String, timeoutMs: Long, completion: Continuation<Any?>?, variant: Byte) :
        this(variant, runner, command, timeoutMs, completion)

    constructor(node: f82, timeoutMs: Long, completion: Continuation<Any?>?) :
        this(2, null, node, timeoutMs, completion)

    constructor(viewModel: kq9, timeoutMs: Long, value: Enum<*>, completion: Continuation<Any?>?, variant: Byte) :
        this(variant, viewModel, value, timeoutMs, completion)

    override fun create(input: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val arg = this.arg
        when (variant.toInt()) {
            0 -> return TimedCallContinuation(receiver as KindViewModel, timeoutMs, arg as Kind, completion, 0)
            1 -> return TimedCallContinuation(receiver as ModeViewModel, timeoutMs, arg as Mode, completion, 1)
            2 -> {
                val continuation = TimedCallContinuation(arg as f82, timeoutMs, completion)
                // Variant 2 has no receiver at construction. The scope arrives as create's input
                // and is stored here before invokeSuspend casts it.
                continuation.receiver = input
                return continuation
            }
            3 -> return TimedCallContinuation(receiver as CommandRunner, arg as String, timeoutMs, completion, 3)
            else -> return TimedCallContinuation(receiver as RemoteConnection, arg as String, timeoutMs, completion, 4)
        }
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        return (create(input, completion as Continuation<Any?>) as TimedCallContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED

        when (variant.toInt()) {
            0 -> {
                ResultKt.throwOnFailure(result)
                if (!started) {
                    val target = receiver as KindViewModel
                    val input = arg as Kind
                    val store = target.repository
                    // The flag is set before the call, so resuming after a suspension does not
                    // issue the call a second time. Variants 0-2 then return Unit and discard the
                    // resumed value.
                    started = true
                    if (store.setKind(timeoutMs, input, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                if (!started) {
                    val target = receiver as ModeViewModel
                    val input = arg as Mode
                    val store = target.repository
                    started = true
                    if (store.setMode(timeoutMs, input, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                ResultKt.throwOnFailure(result)
                if (!started) {
                    val scope = receiver as CoroutineScope
                    val dataChannel = (arg as f82).z
                    val timeout = ia5(timeoutMs)
                    started = true
                    if (dataChannel.b(scope, timeout, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                // Variants 3 and 4 return the call's own result. On resume, the value passed in
                // becomes the return value instead of Unit.
                var reply = result
                ResultKt.throwOnFailure(result)
                if (!started) {
                    val target = receiver as CommandRunner
                    val value = arg as String
                    started = true
                    reply = target.execute(timeoutMs, this, value)
                }
                return reply
            }
            else -> {
                var reply = result
                ResultKt.throwOnFailure(result)
                if (!started) {
                    val scope = receiver as RemoteConnection
                    val value = arg as String
                    // Negative timeouts are sent as 0, so -5 becomes 0 and 3000 stays 3000.
                    // Variant 3 passes timeoutMs unchanged.
                    val clampedTimeout = if (timeoutMs <= 0L) 0L else timeoutMs
                    started = true
                    reply = scope.execute(clampedTimeout, this, value)
                }
                return reply
            }
        }
    }
}
