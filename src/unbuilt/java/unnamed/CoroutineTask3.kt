/*
 * Runs one of several small coroutine bodies chosen by target, each casting capturedValues to the
 * type its branch expects and passing switchedBy to it. Any target outside 0–6 goes to the
 * settings branch. Every branch but 6 returns Unit.
 */
package unnamed

import kotlin.concurrent.withLock

// Runs one of several small coroutine bodies, selected by [target].
internal class CoroutineTask3(
    private val target: Int,
    private val capturedValues: Any?,
    protected val switchedBy: Int,
    private val modifiers: Boolean,
) {
    /**
     * If capturedValues is not the type that target's branch expects, the cast throws
     * ClassCastException.
     */
    suspend fun invokeSuspend(): Any? = when (target) {

        0 -> {
            val holder = capturedValues as StateHolder4
            // Does nothing when modeController is null; the connection update runs while holding
            // controller.lock.
            holder.modeController?.let { controller ->
                controller.lock.withLock {
                    controller.connection?.update(switchedBy, modifiers)
                }
            }
            Unit
        }

        1 -> { (capturedValues as ChannelWriter).apply { parentScope.sendWindowAdjust(senderChannel, switchedBy) }; Unit }

        2 -> { (capturedValues as MeasuredHolder).apply { source.dp2px(switchedBy) }; Unit }

        3 -> {
            val scroller = capturedValues as ListScroller
            scroller.awaitReady()
            scroller.scrollTo(scroller.itemOffset(switchedBy), 0f, true)
            Unit
        }

        4 -> {
            val holder = capturedValues as PlayerHolder
            val streamPlayer = holder.player
            // Scrolls by the gap between switchedBy and the current index, so switchedBy 5 with
            // current index 2 scrolls forward 3 items.
            scrollByItems(
                streamPlayer,
                switchedBy - streamPlayer.state.currentIndex(),
                holder.animation,
            )
            Unit
        }

        5 -> { (capturedValues as EnvRequest).apply { transport.sendWindowAdjust(sessionId, switchedBy) }; Unit }

        6 -> {
            val ssh = capturedValues as CredentialStore
            // Writes the remote shell's parent PID to a file named with switchedBy, then deletes
            // the unsuffixed pid file.
            ssh.exec(
                "echo \"\$PPID\" > \"\$HOME/.haven-mcp-tunnel-$switchedBy.pid\" 2>/dev/null; " +
                        "rm -f \"\$HOME/.haven-mcp-tunnel.pid\" 2>/dev/null",
                null,
            )
        }

        else -> { (capturedValues as TerminalViewModel).settingsStore.setPersistThreeFingerInfoSeen(switchedBy); Unit }
    }
}
