package unnamed

// The SFTP state machine (KStateMachine's) under the name this runner gives it.
import ru.nsk.kstatemachine.statemachine.StateMachine as SshSession

class ExclusiveRunner {
    @Volatile var state = HandshakeState.UNINITIALIZED
    val mutex = Mutex2()
    @JvmField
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

    /** Takes a step before the session's VERSION has come (INIT). */
    suspend fun admit(filter: FilterBase): Boolean = runExclusive(filter)

    suspend fun request(handler: Function2): Boolean = runExclusive(LocalCommandRequest(handler))

    suspend fun closeHandle(handler: Function2): Boolean = runExclusive(LocalCommandRequest(handler))

    suspend fun openFile(handler: Function2): Boolean = runExclusive(OpenFileRequest(handler))

    suspend fun openDir(handler: Function2): Boolean = runExclusive(OpenDirCommand(handler))

    suspend fun readFile(handler: Function2): Boolean = runExclusive(ReadFileCommand(handler))

    suspend fun readDir(handler: Function2): Boolean = runExclusive(ReadDirTool(handler))

    suspend fun writeFile(handler: Function2): Boolean = runExclusive(WriteFileRequest(handler))
}
