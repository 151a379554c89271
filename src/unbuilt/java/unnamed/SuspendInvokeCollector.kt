/*
 * Wraps a suspend function so that it can be invoked as a three-parameter suspend lambda taking a
 * collector, arguments and a continuation, and emits the function's result to the collector. Each
 * invoke builds a fresh instance bound to the collector and arguments and starts it at once.
 * invokeSuspend then runs a small state machine: it calls the wrapped function, chosen by variant,
 * with the arguments unpacked, and then emits the returned value. resumeState records where a
 * suspended run must continue when resumed. The suppression lets the class extend the
 * library-internal SuspendLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Arity 3 matches invoke's parameters; variant 0 passes arguments whole to a Function2, 1 passes
 * three array elements, 2 four, 3 five, and any other value two.
 */
class SuspendInvokeCollector(
    continuation: kotlin.coroutines.Continuation<Any?>?,
    val function: Any?,
    val variant: Byte
) : kotlin.coroutines.jvm.internal.SuspendLambda(3, continuation), ComposeFunction {

    /**
     * Takes the function first; invoke uses this form for variants 0 and 4.
     */
    constructor(
        function: Any?,
        continuation: kotlin.coroutines.Continuation<Any?>?,
        variant: Byte
    ) : this(continuation, function, variant)

    /**
     * Holds the collector while the function is suspended, because collector and arguments are
     * cleared before the call.
     */
    var savedCollector: Emitter? = null
    /**
     * 0 before the function call, 1 while the function may be suspended, 2 once emit has started.
     */
    var resumeState: Byte = 0
    var collector: Emitter? = null
    var arguments: Any? = null

    /**
     * A new instance per call keeps repeated invocations from sharing state; any variant above 3
     * becomes 4, so variant 7 runs the two-argument path.
     */
    override fun invoke(
        collector: Emitter?,
        arguments: Any?,
        continuation: kotlin.coroutines.Continuation<Any?>?
    ): Any? = (when (variant.toInt()) {
        0 -> SuspendInvokeCollector((function as kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>?, Any?>), continuation, 0)
            .apply { this.collector = collector; this.arguments = arguments }
        1 -> SuspendInvokeCollector(continuation, (function as CallableFunction), 1)
            .apply { this.collector = collector; this.arguments = arguments as Array<Any?>? }
        2 -> SuspendInvokeCollector(continuation, (function as FiveArgFunction), 2)
            .apply { this.collector = collector; this.arguments = arguments as Array<Any?>? }
        3 -> SuspendInvokeCollector(continuation, (function as SixArgFunction), 3)
            .apply { this.collector = collector; this.arguments = arguments as Array<Any?>? }
        else -> SuspendInvokeCollector((function as ComposeFunction), continuation, 4)
            .apply { this.collector = collector; this.arguments = arguments as Array<Any?>? }
    }).invokeSuspend(Result.success(kotlin.Unit))

    /**
     * Re-entered on each resume with the outcome of the call that suspended, and returns
     * COROUTINE_SUSPENDED or Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                var d = collector
                val e = arguments
                val o: Any? = when (resumeState.toInt()) {
                    0 -> {
                        // Rethrows a failure passed in at start before anything is called.
                        result.getOrThrow()
                        collector = null; arguments = null; savedCollector = d
                        // If the function suspends, the marker is returned and the value arrives
                        // later through state 1.
                        resumeState = 1
                        ((function as kotlin.jvm.functions.Function2<Any?, kotlin.coroutines.Continuation<Any?>?, Any?>)).invoke(e, this)
                            .also { if (it === suspendedMarker) return it }
                    }
                    // The function's value is the resumed result, or its exception is thrown here.
                    1 -> { d = savedCollector; result.getOrThrow() }
                    // Emit had suspended and has now finished, so the run is complete.
                    2 -> { result.getOrThrow(); return kotlin.Unit }
                    else -> { logError("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                collector = null; arguments = null; savedCollector = null
                resumeState = 2
                // A null collector throws a NullPointerException here, after the function has
                // already run.
                return if (d!!.emit(o, this) === suspendedMarker) suspendedMarker else kotlin.Unit
            }
            1 -> {
                var d = collector
                // A null array throws before the call; this path needs at least three elements,
                // e.g. [a, b, c] calls apply(a, b, c, this).
                val e = arguments as Array<Any?>?
                val o: Any? = when (resumeState.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        collector = null; arguments = null; savedCollector = d
                        resumeState = 1
                        (function as CallableFunction).apply(e!![0], e[1], e[2], this)
                            .also { if (it === suspendedMarker) return it }
                    }
                    1 -> { d = savedCollector; result.getOrThrow() }
                    2 -> { result.getOrThrow(); return kotlin.Unit }
                    else -> { logError("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                collector = null; arguments = null; savedCollector = null
                resumeState = 2
                return if (d!!.emit(o, this) === suspendedMarker) suspendedMarker else kotlin.Unit
            }
            2 -> {
                var d = collector
                // Needs at least four elements, passed to invoke5 in order.
                val e = arguments as Array<Any?>?
                val o: Any? = when (resumeState.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        collector = null; arguments = null; savedCollector = d
                        resumeState = 1
                        (function as FiveArgFunction).invoke5(e!![0], e[1], e[2], e[3], this)
                            .also { if (it === suspendedMarker) return it }
                    }
                    1 -> { d = savedCollector; result.getOrThrow() }
                    2 -> { result.getOrThrow(); return kotlin.Unit }
                    else -> { logError("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                collector = null; arguments = null; savedCollector = null
                resumeState = 2
                return if (d!!.emit(o, this) === suspendedMarker) suspendedMarker else kotlin.Unit
            }
            3 -> {
                var d = collector
                // Needs at least five elements, passed to apply in order.
                val e = arguments as Array<Any?>?
                val o: Any? = when (resumeState.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        collector = null; arguments = null; savedCollector = d
                        resumeState = 1
                        (function as SixArgFunction).apply(e!![0], e[1], e[2], e[3], e[4], this)
                            .also { if (it === suspendedMarker) return it }
                    }
                    1 -> { d = savedCollector; result.getOrThrow() }
                    2 -> { result.getOrThrow(); return kotlin.Unit }
                    else -> { logError("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                collector = null; arguments = null; savedCollector = null
                resumeState = 2
                return if (d!!.emit(o, this) === suspendedMarker) suspendedMarker else kotlin.Unit
            }
            else -> {
                var d = collector
                // Needs at least two elements; only e[0] and e[1] are passed.
                val e = arguments as Array<Any?>?
                val o: Any? = when (resumeState.toInt()) {
                    0 -> {
                        result.getOrThrow()
                        collector = null; arguments = null; savedCollector = d
                        resumeState = 1
                        (function as ComposeFunction).invoke(e!![0], e[1], this)
                            .also { if (it === suspendedMarker) return it }
                    }
                    1 -> { d = savedCollector; result.getOrThrow() }
                    2 -> { result.getOrThrow(); return kotlin.Unit }
                    else -> { logError("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                collector = null; arguments = null; savedCollector = null
                resumeState = 2
                return if (d!!.emit(o, this) === suspendedMarker) suspendedMarker else kotlin.Unit
            }
        }
    }
}
