/*
 * Switches on kind in a single suspend entry point, run, and casts the untyped target and extra
 * fields to whatever that branch needs, with number as the branch's integer argument. Only the
 * socket branch returns a real value, the result of connect; the others return Unit once their
 * work finishes. A cast that does not fit the kind throws ClassCastException.
 */
package unnamed

import android.util.Log
import java.net.InetSocketAddress

/**
 * Several small suspend jobs sharing one class; [kind] picks the job:
 * 0 runs a session action and always reports `false` afterwards,
 * 1 repeats a task for the receiver, 2 animates a value,
 * 3 changes the permissions of an SFTP entry, 4 connects a socket,
 * anything else hands an item to its handler.
 */
class ChmodJob(
    private val target: Any?,
    private val number: Int,
    private val extra: Any?,
    private val kind: Byte,
) {
    /**
     * Builds a kind-1 job with the source in extra and target left null, so the sink comes only
     * from the receiver given to run.
     */
    constructor(source: TaskSource, number: Int) : this(null, number, source, 1)

    /**
     * Only reorders the arguments into the primary constructor, taking extra before number.
     */
    constructor(target: Any?, extra: Any?, number: Int, kind: Byte) : this(target, number, extra, kind)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(receiver: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val onDone = extra as (Boolean) -> Unit
                try {
                    SessionActions.perform(target as Session, number)
                } finally {
                    // This runs in finally, so the callback gets false whether perform returns or
                    // throws, and any exception still propagates after it.
                    onDone(false)
                }
                return Unit
            }
            1 -> {
                val source = extra as TaskSource
                // The receiver of run becomes the sink, so kind 1 needs a TaskSink argument.
                val task = SourceTask(receiver as TaskSink, source, 0)
                Repeater.execute(task, number, 100, source.config.dispatcher)
                return Unit
            }
            2 -> {
                (target as AnimatedValue).animateTo(number, (extra as AnimationSettings).spec)
                return Unit
            }
            3 -> {
                val entry = extra as FileEntry
                val viewModel = target as SftpViewModel
                try {
                    // isBusy is set inside try so the finally below clears it on every path,
                    // including a failing chmod or refresh.
                    viewModel.isBusy.value = true
                    viewModel.chmod(entry, number)
                    viewModel.statusMessage.value = "Permissions updated on ${entry.name}"
                    viewModel.refresh()
                } catch (e: UnsupportedOperationException) {
                    viewModel.errorMessage.value = "Permissions not supported on this backend"
                } catch (e: Exception) {
                    Log.e("SftpViewModel", "chmod failed", e)
                    viewModel.errorMessage.value = "chmod failed: ${e.message}"
                } finally {
                    viewModel.isBusy.value = false
                }
                return Unit
            }
            4 -> {
                val connector = (target as ConnectionHolder).connector as SocketConnector
                // number is used as the port of the address.
                return connector.connect(InetSocketAddress(extra as String, number))
            }
            else -> {
                (target as TargetHandler).handle(extra as TargetItem, number)
                return Unit
            }
        }
    }
}
