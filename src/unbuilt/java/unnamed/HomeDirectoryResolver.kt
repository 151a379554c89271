/*
 * A state byte records how far each mode has progressed: 0 before the first call, then 1 or 2 for
 * the suspending call made last, so a resumption with [result] continues after that call. In mode
 * 0, state 1 waits for the root path resolver and state 2 waits for setEntry. In the other mode,
 * state 1 waits for the session's readHome and state 2 waits for the shell command. Every
 * suspending call receives this object as its continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda over a session path. Mode 0 resolves the view model's root
 * path resolver and sets [path] on it. Any other mode returns the session's
 * home directory, read from an open session or by running `echo "$HOME"`,
 * with "/" when the output is empty.
 */
class HomeDirectoryResolver(
    val viewModel: SftpViewModel,
    val path: String,
    continuation: Continuation<Any?>,
    val mode: Byte
) : SuspendLambda2(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {

    /**
     * Always assigned before a suspending call, so the resume branch matches the call that
     * actually suspended.
     */
    var state: Byte = 0

    /**
     * Mode bytes other than 0 become 1 in the copy.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (mode) {
        0.toByte() -> HomeDirectoryResolver(viewModel, path, continuation as Continuation<Any?>, 0)
        else -> HomeDirectoryResolver(viewModel, path, continuation as Continuation<Any?>, 1)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = when (mode) {
        0.toByte() -> (create(scope, continuation) as HomeDirectoryResolver).invokeSuspend(Unit)
        else -> (create(scope, continuation) as HomeDirectoryResolver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outer = viewModel
        val localPath = path
        val unit = Unit

        return when (mode) {
            0.toByte() -> {
                val q: Any?
                if (state.toInt() != 0) {
                    when (state.toInt()) {
                        1 -> {
                            ResultUtils.throwIfError(result)
                            q = result
                        }
                        2 -> {
                            ResultUtils.throwIfError(result)
                            return unit
                        }
                        else -> {
                            Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                } else {
                    ResultUtils.throwIfError(result)
                    state = 1
                    q = outer.resolveSessionHome(this)
                    // On the direct path q is already the resolver, so execution falls through to
                    // setEntry exactly as a resume in state 1 does.
                    if (q === suspended) return suspended
                }
                // A null resolver ends the body with null, and setEntry is not called.
                val resolver: RootPathResolver = q as RootPathResolver? ?: return null
                state = 2
                val setEntry = resolver.setEntry(this, localPath, false)
                if (setEntry === suspended) return suspended
                unit
            }
            else -> {
                val sessionManager = outer.sessionManager
                val output: Any?
                if (state.toInt() != 0) {
                    when (state.toInt()) {
                        1 -> {
                            ResultUtils.throwIfError(result)
                            // Resumed after readHome: its value is returned as it is, without the
                            // "/" fallback that the command path applies.
                            return result as String
                        }
                        2 -> {
                            ResultUtils.throwIfError(result)
                            output = result
                        }
                        else -> {
                            Logger4.logError("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                } else {
                    ResultUtils.throwIfError(result)
                    // An existing session for the path is preferred, and openSessionFor is tried
                    // only when none is found. The chosen session is stored on the view model
                    // before its home is read.
                    var currentSession = sessionManager.findSession(localPath)
                    if (currentSession == null) currentSession = outer.openSessionFor(localPath)
                    if (currentSession != null) {
                        outer.resolvedSession = currentSession
                        state = 1
                        val readHome = currentSession.readHome(this)
                        if (readHome === suspended) return suspended
                        return readHome as String
                    }
                    // With no session, a connected client is used instead; when there is none
                    // either, the error is logged and null is returned.
                    val client = sessionManager.clientFor(localPath)
                    if (client == null) {
                        Logger4.logError("Session not connected")
                        return null
                    }
                    state = 2
                    // The dollar sign is escaped so the remote shell expands HOME, instead of
                    // Kotlin treating it as a string template.
                    output = client.exec("echo \"\$HOME\"", null, this)
                    if (output === suspended) return suspended
                }
                // Shared by the direct command path and the resume in state 2: the trimmed stdout
                // of the command, or "/" when trimOutput leaves an empty string.
                StringUtils.trimOutput((output as CommandResult).stdout).toString().ifEmpty { "/" }
            }
        }
    }
}
