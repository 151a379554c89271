package unnamed

import kotlinx.coroutines.launch

/**
 * The second connection revive hook of start binding 168, run by the keep-alive service when the
 * network comes back: on the mail watcher's scope the SSH connector reconnects its dropped
 * sessions, then the watcher polls once. Both are got lazily, when the hook first runs.
 */
class PairedTask(private val mailWatcher: LazyRef<*>, private val connector: LazyRef<*>) : ReleasableTask {
    override fun release() {
        val watcher = mailWatcher.get() as MailWatcher
        val ssh = connector.get() as KeyboardShortcuts
        watcher.scope.launch {
            ssh.revive()
            watcher.pollOnce()
        }
    }
}
