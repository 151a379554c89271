package unnamed

import kotlin.coroutines.Continuation

/**
 * The file-backend registry's probe of Reticulum destination [destinationHash] for an sftp-server:
 * [getResult] gives its path on the far side (on the PATH or at a usual place), or null when none
 * is there.
 */
class SessionCoroutineTask(
    private val transport: PathResolver,
    private val destinationHash: String,
    completion: Continuation<*>?,
) {
    suspend fun getResult(): String? {
        val result = ReticulumFileSystem(transport, destinationHash).runCommand(PROBE, 30_000L, true)
        return String(result.stdout).lineSequence().map { it.trim() }.firstOrNull { it.startsWith("/") }
    }

    private companion object {
        const val PROBE = "command -v sftp-server || for p in /usr/lib/openssh/sftp-server " +
            "/usr/libexec/openssh/sftp-server /usr/libexec/sftp-server /usr/lib/ssh/sftp-server " +
            "/usr/lib/sftp-server; do if [ -x \"\$p\" ]; then echo \"\$p\"; break; fi; done"
    }
}
