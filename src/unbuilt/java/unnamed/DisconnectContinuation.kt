package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.Continuation

/**
 * Variant 0 fetches the current connection and disconnects the entry's id. Variant 1 removes the
 * id from the session store, then disconnects through the client and posts failures to errorState.
 */
class DisconnectContinuation(
    @JvmField val target: kq9,
    @JvmField val value: Any?,
    @JvmField val flag: Boolean,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte,
) : SuspendLambdaFrame(2, completion), (Any?, Any?) -> Any? {
    // Resume point: 0 before the first call, 1 and 2 after each suspending call.
    @JvmField var step: Byte = 0

    override fun create(input: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (variant.toInt()) {
            0 -> DisconnectContinuation(target as SessionViewModel, value as SessionEntry, flag, completion, 0)
            else -> DisconnectContinuation(target as ConnectionsViewModel, value as String, flag, completion, 1)
        }
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        return (create(input, completion as Continuation<Any?>) as DisconnectContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val done = Unit

        if (variant.toInt() == 0) {
            var current = result
            when (step.toInt()) {
                0 -> {
                    ResultKt.throwOnFailure(result)
                    val factory = target as SessionViewModel
                    // Step moves to 1 before the lookup, so a resume continues with the connection
                    // value passed in.
                    step = 1
                    current = factory.currentConnection(this)
                    if (current === suspended) {
                        return suspended
                    }
                }
                1 -> ResultKt.throwOnFailure(result)
                2 -> {
                    ResultKt.throwOnFailure(result)
                    return done
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // With no current connection the coroutine ends with null, not done, and no disconnect
            // is attempted.
            val receiver = (current as RemoteConnection?) ?: return null
            val token = (value as SessionEntry).id
            // Step 2 makes a resume after disconnect return done at once.
            step = 2
            if (receiver.disconnect(this, token, flag) === suspended) {
                return suspended
            }
            return done
        }

        val sessionId = value as String
        val store = target as ConnectionsViewModel
        val phase = step.toInt()
        if (phase !in 0..2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (phase == 0) {
            ResultKt.throwOnFailure(result)
        }
        // Failures in the store task or disconnect are posted to errorState instead of
        // propagating. The coroutine still completes with done.
        try {
            if (phase == 2) {
                ResultKt.throwOnFailure(result)
            } else {
                if (phase == 1) {
                    ResultKt.throwOnFailure(result)
                } else {
                    val sessions = store.sessionStore
                    step = 1
                    // The store task runs only when the id was actually present. An unknown id
                    // skips straight to the client disconnect.
                    if (sessions.activeIds.remove(sessionId) &&
                        a30.U(sessions.dispatcher, SessionStoreTask(sessions, sessionId, null, 1), this) === suspended
                    ) {
                        return suspended
                    }
                }
                step = 2
                if (store.client.disconnect(this, sessionId, flag) === suspended) {
                    return suspended
                }
            }
        } catch (e: Exception) {
            StateHelpers.postFailure("Disconnect failed: ", e.message, store.errorState, null)
        }
        return done
    }
}
