package unnamed

/**
 * An SSH connection as the session records and tunnels see it: its port forwards, its liveness
 * and its end. [SshClient] is the JSch implementation.
 */
interface SshSession {
    fun addLocalForward(bindHost: String, bindPort: Int, targetHost: String, targetPort: Int): Int

    fun closeLocalForward(bindHost: String, bindPort: Int)

    /** Stops listening on [bindHost]:[bindPort]; the same as [closeLocalForward]. */
    fun removeLocalForward(bindHost: String, bindPort: Int) = closeLocalForward(bindHost, bindPort)

    fun addRemoteForward(bindAddress: String, bindPort: Int, targetHost: String, targetPort: Int)

    fun removeRemoteForward(bindPort: Int)

    fun openDynamicForward(port: Int, host: String): Int

    fun removeDynamicForward(port: Int, host: String)

    fun disconnect()

    suspend fun checkAlive(timeoutMs: Long): Boolean
}
