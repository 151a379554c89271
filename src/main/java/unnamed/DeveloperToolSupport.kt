package unnamed

import android.app.ApplicationExitInfo
import android.content.Context
import java.io.File
import kotlin.concurrent.thread

/** Which native libraries this install ships, for get_app_info's capabilities. */
class LibraryProbe(private val context: Context) {
    /** True when every one of [names] is in the app's native library directory. */
    fun hasLibrary(vararg names: String): Boolean {
        val dir = context.applicationInfo.nativeLibraryDir ?: return false
        return names.all { File(dir, it).isFile }
    }

    /** RDP needs the UniFFI rdp_transport library. */
    fun isRdpSupported(): Boolean = hasLibrary("librdp_transport.so")
}

/** A shell command's [output] (stdout) and [exitCode]. */
class ShellResult(@JvmField val output: String, @JvmField val exitCode: Int)

/** Runs one command under `sh -c`, through Shizuku's shell where Shizuku is ready. */
object ShellExecutor {
    @JvmStatic
    fun run(command: String): ShellResult {
        val process = if (ShizukuShell.isInstalled() && ShizukuShell.hasPermission()) {
            ShizukuShell.exec(command)
        } else {
            ShizukuShell.runShellCommand(command)
        }
        process.outputStream.close()
        val errReader = thread(isDaemon = true) { process.errorStream.bufferedReader().readText() }
        val output = process.inputStream.bufferedReader().readText()
        val exitCode = process.waitFor()
        errReader.join()
        return ShellResult(output, exitCode)
    }
}

/** kotlin.text's trim under the name the developer tools call it by. */
object StringsJvm {
    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()
}

/** Why the process ended, from ApplicationExitInfo's reason. */
enum class ExitReason {
    CRASH, CRASH_NATIVE, DEPENDENCY_DIED, LOW_MEMORY, ANR, SIGNALED, INITIALIZATION_FAILURE, OTHER;

    companion object {
        @JvmStatic
        fun of(reason: Int): ExitReason = when (reason) {
            ApplicationExitInfo.REASON_CRASH -> CRASH
            ApplicationExitInfo.REASON_CRASH_NATIVE -> CRASH_NATIVE
            ApplicationExitInfo.REASON_DEPENDENCY_DIED -> DEPENDENCY_DIED
            ApplicationExitInfo.REASON_LOW_MEMORY -> LOW_MEMORY
            ApplicationExitInfo.REASON_ANR -> ANR
            ApplicationExitInfo.REASON_SIGNALED -> SIGNALED
            ApplicationExitInfo.REASON_INITIALIZATION_FAILURE -> INITIALIZATION_FAILURE
            else -> OTHER
        }
    }
}

/** One recorded process exit: when, why, the process's importance then, and the system's description. */
class LogEvent(
    @JvmField val timestamp: Long,
    @JvmField val reason: ExitReason,
    @JvmField val importance: Int,
    @JvmField val description: String?,
)

/** A WireGuard tunnel that collides with the MCP carrier: its [label] and [detail] (the address). */
class WireguardCollision(@JvmField val label: String, @JvmField val detail: String)

/** One carrier's current value as a flow. */
class CarrierFlow<T>(initial: T) {
    @JvmField val flow: ValueStateFlow<T> = ValueStateFlow(initial)
}

/**
 * What carries the MCP server besides loopback: a WireGuard tunnel that collides with it (null
 * when none) and the near (local network) carrier's status.
 */
class McpCarrierState {
    @JvmField val wireguard = CarrierFlow<WireguardCollision?>(null)
    @JvmField val near = CarrierFlow(NearCarrierStatus())
}
