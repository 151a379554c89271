package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/** Kinds 0 and 1 store [enabled] in a global flag; any other kind registers a callback with
 *  [ShizukuShell], starts it and suspends until the callback resumes with a result.
 */
internal class FlagSetter(private val kind: Byte, private val enabled: Boolean) {

    suspend fun run(): Any? {
            when (kind.toInt()) {
                0 -> EnumSetUtil.primaryEnabled = enabled
                1 -> EnumSetUtil.secondaryEnabled = enabled
                else -> {
                    return suspendCancellableCoroutine<Any?> { cont ->
                        val callback = ResumeCallback(cont)
                        ShizukuShell.pendingCallbacks.add(callback)
                        // Removing the callback on cancellation means it cannot resume a cancelled
                        // call.
                        cont.invokeOnCancellation {
                            ShizukuShell.pendingCallbacks.remove(callback)
                        }
                        // Started only after the callback is registered.
                        ShizukuShell.start()
                    }
                }
            }
            // Kinds 0 and 1 return at once.
            return Unit
    }
}
