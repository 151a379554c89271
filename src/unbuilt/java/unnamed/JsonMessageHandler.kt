/*
 * Adapts a DesktopToolHost callback into a two-argument suspend lambda taking a JSONObject. invoke
 * builds a fresh handler through create and runs its invokeSuspend, which calls onPrimaryMessage
 * for variant 0 and onSecondaryMessage otherwise, passing itself as the continuation. The started
 * flag separates the first run from a resumption after the host call suspends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import org.json.JSONObject

/**
 * Suspend lambda that receives a [JSONObject]. Variant 0 runs
 * [DesktopToolHost.onPrimaryMessage], any other variant [DesktopToolHost.onSecondaryMessage].
 */
class JsonMessageHandler(@JvmField val viewModel: DesktopToolHost, completion: Continuation<Unit>?, @JvmField val variant: Byte) : SuspendLambdaBase(2, completion), Function2<JSONObject?, Continuation<Unit>, Any?> {
    /**
     * Variant 0 is kept; any other value becomes 1, which selects the secondary path.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val selector = this.variant
        val host = this.viewModel
        when (selector.toInt()) {
            0 -> return JsonMessageHandler(host, completion as Continuation<Unit>?, 0)
            else -> return JsonMessageHandler(host, completion as Continuation<Unit>?, 1)
        }
    }

    /**
     * Set just before the host call, so a resumption only checks the incoming result and returns
     * it instead of calling the host again.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Each call works on its own new instance, so this instance's started flag is never changed
     * here.
     */
    override fun invoke(message: JSONObject?, completion: Continuation<Unit>): Any? {
        val selector = this.variant
        val unit = Unit
        when (selector.toInt()) {
            0 -> return (create(message, completion) as JsonMessageHandler).invokeSuspend(unit)
            else -> return (create(message, completion) as JsonMessageHandler).invokeSuspend(unit)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when the host suspends, letting the caller suspend; otherwise
     * the host's result is returned as is.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val selector = this.variant
        val host = this.viewModel
        val suspended: Any = COROUTINE_SUSPENDED
        var outcome = result
        when (selector.toInt()) {
            0 -> {
                if (this.started) {
                    AppUtils2.throwIfError(outcome)
                } else {
                    AppUtils2.throwIfError(outcome)
                    this.started = true
                    outcome = host.onPrimaryMessage(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (this.started) {
                    AppUtils2.throwIfError(outcome)
                } else {
                    AppUtils2.throwIfError(outcome)
                    this.started = true
                    outcome = host.onSecondaryMessage(this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
