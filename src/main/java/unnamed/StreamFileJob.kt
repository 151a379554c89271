/*
 * Starts a local streaming server for the chosen SFTP entry, builds a URL on loopback or on the
 * device's LAN address, publishes a connected status and opens the URL with an ACTION_VIEW intent.
 * One StringBuilder gathers the whole log, and each line is stamped with the milliseconds since
 * t0. Any exception on the way publishes a FAILED status with the same log and reports the
 * message.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import java.io.File
import unnamed.StreamFileCalls as CoroutineLauncher

class StreamFileJob(
    private val viewModel: SftpViewModel,
    private val mediaSource: SftpEntry,
    private val localOnly: Boolean,
) {
    suspend fun run() {
        val log = StringBuilder()
        val t0 = System.currentTimeMillis()
        try {
            val host = viewModel.resolveHost(mediaSource)
            Log.w("SftpViewModel", "Starting HLS stream for $host (localOnly=$localOnly)")
            appendLog(t0, "streamFile: input=$host localOnly=$localOnly", log)
            // The streamer's log consumer gets the same builder and t0, so its lines land in one
            // log on the same elapsed-time scale as the appendLog lines.
            viewModel.streamer.logConsumer = FfmpegLogConsumer(t0, log, 0)
            val port = StringSearch.startServer(viewModel.streamer, host, localOnly, 2)
            val url = if (localOnly) {
                val master = File(viewModel.context.cacheDir, "hls_stream/stream.m3u8")
                // Runs on the IO dispatcher and finishes before the URL is built, because runOn
                // returns a result that is used.
                CoroutineLauncher.runOn(IoDispatcher2.IO, FileInstallTask(master, null, 0))
                "http://127.0.0.1:$port/".also {
                    viewModel.streamStatus.updateState(null, "Playing in browser (loopback only)")
                }
            } else {
                val lanIp = CoroutineLauncher.runOn(IoDispatcher2.IO, LocalAddressTask(2, null, 0))
                "http://$lanIp:$port/".also { lan ->
                    val cm = viewModel.context.getSystemService(
                        Context.CLIPBOARD_SERVICE,
                    ) as? ClipboardManager
                    // The copy is silently skipped when the service is not a ClipboardManager.
                    cm?.setPrimaryClip(ClipData.newPlainText("Haven stream URL", lan))
                    viewModel.streamStatus.updateState(null, "Streaming on $lan (copied to clipboard)")
                }
            }
            appendLog(t0, "streaming at $url", log)
            viewModel.publishStatus(
                mediaSource, "▶ Stream", ConnectionStatus2.CONNECTED,
                t0, log.toString(), url,
            )
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            val launch = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            viewModel.context.startActivity(launch)
        } catch (e: Exception) {
            Log.e("SftpViewModel", "Stream failed", e)
            appendLog(t0, "EXCEPTION: ${e.javaClass.simpleName}: ${e.message}", log)
            // The failure status passes the exception message where a success passes the URL.
            viewModel.publishStatus(
                mediaSource, "▶ Stream", ConnectionStatus2.FAILED,
                t0, log.toString(), e.message,
            )
            StatusMessages.reportFailure("Stream failed: ", e.message, viewModel.errorStatus, null)
        }
    }
    private companion object {
        @JvmStatic
        fun appendLog(t0: Long, line: String, log: StringBuilder) {
            // For example, a line logged 1500 ms after t0 becomes "+1500ms streaming at ...".
            log.append("+${System.currentTimeMillis() - t0}ms ").append(line).append('\n')
        }
    }
}
