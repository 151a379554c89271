package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the command at path through the profile's executor and parses its
 * output for the request's store. Both kinds run the same body.
 */
class RemoteCommandSuspend(@JvmField val service: ConnectionProfile, @JvmField val path: String, @JvmField val request: CommandEvent, completion: Continuation<Any?>?, @JvmField val kind: Byte) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var started: kotlin.Boolean = false
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (kind) {
            0.toByte() -> RemoteCommandSuspend(service, path, request, completion, 0.toByte())
            else -> RemoteCommandSuspend(service, path, request, completion, 1.toByte())
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val __result = Unit.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        when (kind) {
            0.toByte() -> return (create(scope, completion) as RemoteCommandSuspend).invokeSuspend(__result)

            else -> return (create(scope, completion) as RemoteCommandSuspend).invokeSuspend(__result)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0.toByte() -> return invokeBody(result)

            else -> return invokeBody(result)
        }
    }

    private fun invokeBody(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val empty = EmptyList.INSTANCE
        var o: Any? = result

        if (started == true) {
            if (!started) {
                Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultKt.throwIfError(o)
            } catch (e: Exception) {
                return empty
            }
        } else {
            ResultKt.throwIfError(o)
            o = try {
                val executor = service.executor
                // started is set before the call so that, after a suspension, the next entry takes
                // the resume branch and reads the executor's result from result.
                started = true
                o = executor.execute(path, null, this)
                if (o === suspended) return suspended
                o
            } catch (e: Exception) {
                return empty
            }
        }

        // A value that is not a CommandResult yields the empty list instead of an exception.
        val commandResult = try {
            o as CommandResult
        } catch (e: Exception) {
            return empty
        }

        // any failure, including a non-zero exit code, yields an empty list
        if (commandResult.code == 0) {
            return try {
                // A parse failure also yields the empty list, so callers never see a partial
                // result.
                CredentialFactory.parseListOutput(request.store, commandResult.output)
            } catch (e: Exception) {
                empty
            }
        }
        return empty
    }
}
