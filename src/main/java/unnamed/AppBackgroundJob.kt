package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Background jobs chosen by [label] (partial: the first commit's AppBackgroundJob of another version
 * waits in src/unbuilt). Label 17, launched by HavenApp, follows the PRoot, desktop and VM states in
 * the whole class; its status collector is defined nowhere, so here it only records that it waits.
 * Label 7 is a SOCKS5 forward's accept loop ([subject] the forward, [argument] its listener).
 */
class AppBackgroundJob(
    @JvmField val subject: Any?,
    @JvmField val argument: Any?,
    @JvmField val label: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (label.toInt()) {
            7 -> {
                val forward = subject as Socks5ForwardHandler
                val listener = argument as AcceptorChannel
                val loop = scope as CoroutineScope
                // Each connection's handshake runs in its own child coroutine, so a slow client
                // does not hold up the next accept. Cancelling the loop (the forward's teardown)
                // ends it and the handshakes still running.
                while (loop.isActive) {
                    val socket = listener.accept()
                    loop.launch { forward.handshake(socket) }
                }
            }
            else -> Log.d("HavenApp", "background job $label is not in the build")
        }
    }
}
