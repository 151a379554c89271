/*
 * Suspends the caller until one signal of the owner, taken as an SshChannel, completes, with the
 * state byte choosing which.
 */
package unnamed

/** Suspends on one of the channel's signals, selected by [state]. */
internal class ResumableSuspendTask(
    private val state: Byte,
    private val owner: ManagedStreamApi
) {
    internal suspend fun run(): Any? {
        return when (state.toInt()) {
            0 -> {
                HavenUtils.awaitFlow((owner as SshChannel).extSignal)
            }
            1 -> {
                // The idle timer's value is read once, when the call starts.
                HavenUtils.awaitFlow((owner as SshChannel).idleTimer.value)
            }
            else -> {
                // Any state other than 0 or 1, negatives included, waits on the ack waiter.
                val waiter = owner as SshChannel
                waiter.ackWaiter.await()
            }
        }
    }
}
