/*
 * Streams the media files of one remote folder as a playlist: it lists and sorts the folder's
 * files, maps each to a stream URL, starts a local HTTP server over them and opens that server's
 * address in a viewer app. A timestamped run log is built throughout and stored with the playlist
 * record on both success and failure. The view model's loadingState stays true for the whole run
 * and is reset in the finally block.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FolderStreamJob(
    private val viewModel: SftpViewModel,
    private val folderPath: String,
) {
    suspend fun streamFolder() {
        val runLog = StringBuilder()
        val startedAt = System.currentTimeMillis()
        // Each line is stamped with milliseconds since startedAt, so a message 125 ms in reads
        // "+125ms message".
        fun log(message: String) {
            val elapsed = System.currentTimeMillis() - startedAt
            runLog.append("+${elapsed}ms $message\n")
        }
        try {
            viewModel.loadingState.value = true
            // A null connection throws IllegalStateException, which the catch below records as a
            // FAILED playlist.
            val client = viewModel.connect() ?: error("Not connected")
            // Keeps only non-directory entries for which isExcludedHost returns true against the
            // current excludedHosts value, then orders them with entryOrder.
            val entries = client.listFiles(folderPath)
                .filter {
                    !it.isDirectory &&
                        isExcludedHost(it, viewModel.excludedHosts.value)
                }
                .sortedWith(Comparator(SftpViewModel.entryOrder))
            if (entries.isEmpty()) {
                viewModel.errorMessage.value = "No media files in this folder"
                // Returning here still runs the finally block, but no playlist record is written.
                return
            }
            val items = entries.map { entry ->
                PlaylistEntry(name = entry.name, url = viewModel.streamUrlFor(entry))
            }
            log("streamFolder: ${items.size} items in $folderPath")
            items.forEachIndexed { index, item ->
                log("  [$index] ${item.name} → ${item.url}")
            }
            // Routes the server's own messages into runLog, so they share the same timestamps as
            // this job's lines.
            viewModel.server.logger = { message -> log(message) }
            val port = StringSearch.startServer(viewModel.server, items)
            val host = withContext(Dispatchers.IO) { localIpAddress() }
            val url = "http://$host:$port/"
            (viewModel.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("Haven stream URL", url))
            viewModel.statusMessage.value = "Streaming ${items.size} files on $url (copied to clipboard)"
            log("streaming at $url")
            // Last path segment, or the whole path when there is none
            val playlistName = folderPath.trimEnd('/').substringAfterLast('/').ifEmpty { folderPath }
            val folder = SftpEntry(playlistName, folderPath, true, 0L, 0L, "")
            viewModel.recordPlaylist(folder, "▶ Stream playlist", ConnectionState.CONNECTED, startedAt, runLog.toString(), "$url (${items.size} files)")
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .also { viewModel.context.startActivity(it) }
        } catch (e: Exception) {
            Log.e("SftpViewModel", "streamFolder failed", e)
            log("EXCEPTION: ${e.javaClass.simpleName}: ${e.message}")
            // For example, "/media/shows/" gives "shows", while "/" trims to empty and falls back
            // to "/".
            val playlistName = folderPath.trimEnd('/').substringAfterLast('/').ifEmpty { folderPath }
            val folder = SftpEntry(playlistName, folderPath, true, 0L, 0L, "")
            viewModel.recordPlaylist(folder, "▶ Stream playlist", ConnectionState.FAILED, startedAt, runLog.toString(), e.message)
            viewModel.errorMessage.value = "Stream folder failed: ${e.message}"
        } finally {
            viewModel.loadingState.value = false
        }
    }

    companion object {
        /** Adds [line] to [log] as the run's log lines read: "+125ms line", in milliseconds since [t0] (ffmpeg's lines, [FfmpegLogConsumer]). */
        @JvmStatic
        fun appendLog(t0: Long, line: String, log: StringBuilder) {
            // Uses the same "+Nms " prefix as the log function in streamFolder.
            log.append("+${System.currentTimeMillis() - t0}ms ").append(line).append('\n')
        }
    }
}
