package unnamed

import android.content.ComponentName
import android.content.Context
import kotlinx.coroutines.withTimeout
import rikka.shizuku.Shizuku
import sh.haven.core.local.IShizukuPtyService
import sh.haven.core.local.ShizukuPtyConnection
import sh.haven.core.local.ShizukuPtyUserService

/**
 * Starts shells in the Shizuku PTY user service: binds [ShizukuPtyUserService] through the Shizuku
 * API (the service then runs in Shizuku's process) and builds a shell's command line.
 */
class ShizukuShellLauncher(val context: Context, val commandBuilder: CommandBuilder) {
    val client = ShizukuPtyClient()
    private val connection = ShizukuPtyConnection(client)
    private val serviceArgs = Shizuku.UserServiceArgs(ComponentName(context, ShizukuPtyUserService::class.java))
        .daemon(false)
        .processNameSuffix("pty")
        .version(1)

    /** The bound service; binds it first when it is not bound yet. Fails when Shizuku is not running. */
    suspend fun bindService(): IShizukuPtyService {
        client.service?.let { return it }
        val waiter = CodeWaiter<IShizukuPtyService>()
        client.pending = waiter
        Shizuku.bindUserService(serviceArgs, connection)
        return withTimeout(BIND_TIMEOUT_MS) { waiter.await() }
    }

    /** The command and its argv: no arguments run the shell alone. */
    fun buildCommand(args: List<String>): Pair<String, Array<String>> {
        val pair = CommandBuilder.buildCommandPair(args)
        @Suppress("UNCHECKED_CAST")
        return (pair.first as String) to (pair.second as Array<String>)
    }

    companion object {
        const val BIND_TIMEOUT_MS = 10_000L
    }
}
