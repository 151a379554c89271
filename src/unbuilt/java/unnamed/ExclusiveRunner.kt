package unnamed

class ExclusiveRunner {
    @Volatile var state = HandshakeState.UNINITIALIZED
    val mutex = Mutex2()
    val pendingJobs = ArrayList<Any?>()
    val scope: SshSession = IoUtils.openExclusiveSession(ClientHandler(this, 26))

    // Runs the filter through the session while holding the mutex.
    suspend fun runExclusive(filter: FilterBase): Boolean {
        mutex.lock()
        return try {
            val result = scope.runIn(filter)
            // True only for PROCESSED; every other state counts as failure.
            result == ProcessState.PROCESSED
        } finally {
            // Released in finally, so a failing runIn never leaves the mutex held.
            mutex.unlock(null)
        }
    }
}
