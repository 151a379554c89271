/*
 * Installs a backend APK as one guarded step: download, verification, progress log and final
 * install run inside runCatching, so any exception becomes a logged warning and a failed report
 * for taskId. A non-null result is logged and reported as success, and installJob is cleared after
 * either path.
 */
package unnamed

import android.util.Log
import java.io.File
import org.json.JSONObject

/** Fetches the backend APK through [host], installs it and reports the outcome for [taskId];
 *  clears the host's install job when done. */
class BackendApkInstaller(
    private val host: JsonParser,
    private val timeoutMs: Long,
    private val version: String,
    private val source: Backend,
    private val token: String,
    private val taskId: String,
) {
    suspend fun run() {
        val result = kotlin.runCatching {
            // runInstall yields the file and its size; verifyApk checks them before the installing
            // progress entry and finishInstall.
            val (apk, size) = host.runInstall(
                SuspendBlock(
                    source, version, null, 6,
                ),
                DownloadProgressCallback(host, version, timeoutMs, 0), timeoutMs,
                DbActionFunction(token, 24),
            )
            host.verifyApk(apk, size)
            host.logProgress(version, "installing", size)
            host.finishInstall(apk, size)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Log.w(
                "McpTools",
                "backend APK install failed (" + version + "): " + error.message,
            )
            host.reportResult(taskId, version, token, false, error.message, "install_apk_from_backend")
        }
        val success = result.getOrNull()
        if (success != null) {
            Log.i("McpTools", "backend APK install completed (" + version + "): " + success)
            // A missing pending key counts as false, giving the message installed; pending true
            // reports that on-device confirmation is still awaited.
            val pending = success.optBoolean("pending", false)
            val message = if (pending) "awaiting on-device install confirmation" else "installed"
            host.reportResult(taskId, version, token, true, message, "install_apk_from_backend")
        }
        host.installJob = null
    }
}
