package unnamed

import android.content.Intent
import androidx.core.content.FileProvider
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2 as KFunction2

/**
 * The background job of the MCP tool install_apk_from_url (ToolCallHandler kind 1): downloads [url]
 * into the cache, its phase and bytes kept as [host]'s activeInstall, then installs the APK, silently
 * through Shizuku's `pm install` where Shizuku is ready, else by handing it to the system installer
 * (a "tap to install" prompt). The outcome is kept as [host]'s lastInstall and activeInstall cleared.
 * Other waiting files use this name for other coroutine blocks (their constructors differ).
 */
class NewSshSession(
    @JvmField val url: URL,
    @JvmField val host: JsonParser,
    @JvmField val urlArg: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : KFunction2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any {
        run()
        return UnitHolder.INSTANCE
    }

    fun run() {
        val started = System.currentTimeMillis()
        val outcome = JSONObject().put("url", urlArg)
        try {
            val apk = download()
            host.reportProgress(urlArg, "installing", apk.length(), apk.length())
            if (ShizukuShell.isInstalled() && ShizukuShell.hasPermission()) {
                // pm install -S over Shizuku; throws with pm's output when it fails.
                FileInstallTask(apk, null, 1.toByte()).invokeSuspend(UnitHolder.INSTANCE)
                outcome.put("ok", true).put("installed", true).put("pending", false).put("message", "installed")
            } else {
                val context = host.context
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                outcome.put("ok", true).put("installed", false).put("pending", true)
                    .put("message", "awaiting on-device install confirmation")
            }
        } catch (e: Exception) {
            outcome.put("ok", false).put("error", e.message ?: e.toString())
        }
        host.lastInstall = outcome.put("durationMs", System.currentTimeMillis() - started)
        host.activeInstall = null
    }

    private fun download(): File {
        val dir = File(host.context.cacheDir, "agent-install").apply { mkdirs() }
        val apk = File(dir, "download.apk")
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 60_000
        try {
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code from $urlArg")
            val total = connection.contentLengthLong
            var done = 0L
            var reported = 0L
            connection.inputStream.use { input ->
                apk.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (done - reported >= 256 * 1024) {
                            host.reportProgress(urlArg, "downloading", done, total)
                            reported = done
                        }
                    }
                }
            }
            host.reportProgress(urlArg, "downloading", done, total)
            if (done == 0L) throw IOException("Empty download from $urlArg")
            return apk
        } finally {
            connection.disconnect()
        }
    }
}
