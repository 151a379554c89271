/*
 * A five-way suspend lambda in which `kind` picks both the target's type and the work. Kind 0
 * collects a flow built from the lifecycle owner's state source and the session's updates. Kind 1
 * switches to the io context and runs a kind 2 task on the connection's sender, logging exceptions
 * instead of throwing them. Kind 2 waits for the sender to be ready and then sends a
 * `VolumeGainPacket`. Kind 3 resizes the settings controller, and any other kind runs a
 * `TerminalResizeTask` on an `SshChannel`. `create` keeps the kind and the indices, and `invoke`
 * runs the new frame at once.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class SessionResizeTask(
    private val target: Any,
    private val startIndex: Int,
    private val endIndex: Int,
    completion: Continuation<Any?>?, private val kind: Byte,
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>?, Any?> {
    /**
     * False on first entry. Each branch sets it before its suspending call, so re-entry with that
     * call's outcome only checks for failure.
     */
    private var started: Boolean = false

    @Override
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind.toInt()) {
        0 -> SessionResizeTask(target, startIndex, endIndex, completion as Continuation<Any?>, 0)
        1 -> SessionResizeTask(target, startIndex, endIndex, completion as Continuation<Any?>, 1)
        2 -> SessionResizeTask(target, startIndex, endIndex, completion as Continuation<Any?>, 2)
        3 -> SessionResizeTask(target, startIndex, endIndex, completion as Continuation<Any?>, 3)
        else -> SessionResizeTask(target, startIndex, endIndex, completion as Continuation<Any?>, 4)
    }

    @Override
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>?): Any? {
        // The result is `COROUTINE_SUSPENDED` when the branch's call suspends, and Unit or the
        // send's result otherwise.
        return (create(p1, p2 as Continuation<Any?>) as SessionResizeTask).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // kind decides which target type this task resizes
        when (kind.toInt()) {
            0 -> {
                val lifecycle = target as SessionLifecycle

                if (started) Validation.throwOnFailure(`$result`)
                else {
                    Validation.throwOnFailure(`$result`)
                    val source = lifecycle.owner.stateSource
                    val updates = lifecycle.session.updates
                    val transform = SessionFlowFunction(3, null, 1)
                    val flow: Flow2 = MailScreensKt.toFlow(FlowWrapper(source, updates, transform, 0)
                    )
                    // Each collected value is handled by a `WindowCaptureCoroutine` carrying the
                    // lifecycle and both indices. The frame suspends until collection ends.
                    val action = WindowCaptureCoroutine(lifecycle, startIndex, endIndex, null)
                    started = true
                    if (ContextUtils.collect(flow, action, this) === suspended) return suspended
                }
                return Unit
            }

            1 -> {
                // A failed `withContext` outcome is logged rather than rethrown, matching the
                // catch around the first run.
                if (started) {
                    try {
                        Validation.throwOnFailure(`$result`)
                    } catch (e: Exception) {
                        Log.e("ReticulumSession", "resize failed", e)
                    }
                } else {
                    Validation.throwOnFailure(`$result`)
                    try {
                        val connection = (target as ReticulumSession).connection
                        val start = startIndex
                        val end = endIndex
                        started = true
                        val sender = connection.sender
                        val ioDispatcher = Dispatchers2.io
                        val outcome: Any? =
                            CoroutineLauncher.withContext(CoroutineDefaults.io, SessionResizeTask(sender, start, end, null, 2), this)
                        if (outcome === suspended) return suspended
                    } catch (e: Exception) {
                        Log.e("ReticulumSession", "resize failed", e)
                    }
                }
                return Unit
            }

            2 -> {
                val sender = target as LinkChannelSender


                if (started) Validation.throwOnFailure(`$result`)
                else {
                    Validation.throwOnFailure(`$result`)
                    started = true
                    if (sender.awaitReady(this) === suspended) return suspended
                }
                // Reached directly when `awaitReady` does not suspend, or after resuming;
                // `startIndex` and `endIndex` become the packet's two values.
                return sender.outgoing.send(VolumeGainPacket(startIndex, endIndex))
            }

            3 -> {
                if (started) {
                    Validation.throwOnFailure(`$result`)
                } else {
                    Validation.throwOnFailure(`$result`)
                    val controller = (target as SettingsViewModel).controller
                    started = true
                    if (controller.resize(startIndex, endIndex, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                if (started) {
                    Validation.throwOnFailure(`$result`)
                } else {
                    Validation.throwOnFailure(`$result`)
                    val stream = target as ManagedStreamApi
                    started = true
                    // The target must really be an `SshChannel`; the `ManagedStreamApi` cast alone
                    // is not enough, and anything else throws `ClassCastException`.
                    val channel = stream as SshChannel
                    val resizeTask = TerminalResizeTask(startIndex, endIndex, channel, null)
                    // `execute` gets this frame as its continuation; after a resume the branch
                    // returns Unit unless the outcome was a failure.
                    val outcome = channel.execute(resizeTask, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
