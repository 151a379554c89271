/*
 * Closes a session for the given key and target. Without deferred mode, it sends a PtyEvent on the
 * matching session's channel and returns that result, or null when nothing matches. In deferred
 * mode, it finishes a target that is closed or cancelled, and otherwise awaits the forwarder and
 * sends it a close.
 */
package unnamed

internal class ScheduledTaskCoroutine(
    private val key: Int,
    private val target: hq0<Any?>,
    private val config: CodePromptState,
    private val tracker: SshConnection,
) {
    suspend fun run(): Any? {
        if (!config.usesDeferred) {
            val match = tracker.sessions.findSession(key, target) ?: return null
            val ch = match.channel
            return ch.send(PtyEventAction(PtyEvent(2, null, 21)))
        }
        val ar = target as Connectable
        if (!ar.isOpen() || ar.isCancelled()) {
            ar.finish(null)
            return Unit
        }
        val lx = (target as FailableDeferred).awaitResult() as ChannelForwarder? ?: return null
        lx.sendClose()
        return Unit
    }
}
