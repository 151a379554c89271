package unnamed

import android.content.Context
import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import org.json.JSONArray
import org.json.JSONObject

/** One media file of a streamed folder. */
class PlaylistEntry(@JvmField val name: String, @JvmField val url: String)

/**
 * Start binding 108: the HLS stream server. ffmpeg ([ffmpeg], binding 109) cuts a remote media URL
 * into stream.m3u8 and its .ts segments in the cache, and a small HTTP server
 * (TaskDispatcher3 kinds 28 and 29) hands them to a player; a streamed folder is a playlist of
 * [entries] whose current item /switch changes.
 */
class StringSearch(@JvmField val context: Context, @JvmField val ffmpeg: ThemeProvider) {
    @JvmField @Volatile var port = 0
    @JvmField @Volatile var running = false
    @JvmField @Volatile var localOnly = true
    @JvmField @Volatile var entries: List<PlaylistEntry> = emptyList()
    @JvmField @Volatile var current = 0
    /** Gets each line ffmpeg prints (DispatchFunction3 kind 21). */
    @JvmField @Volatile var logListener: ResultCallback3? = null
    private var serverSocket: ServerSocket? = null
    private var process: Process? = null

    val streamDir: File get() = File(context.cacheDir, "hls_stream")

    @Synchronized
    fun selectIndex(index: Int) {
        current = index
        transcode(entries[index].url)
    }

    fun writePlaylist(output: OutputStream) {
        val items = JSONArray()
        entries.forEach { items.put(JSONObject().put("name", it.name).put("url", it.url)) }
        val body = JSONObject().put("current", current).put("items", items).toString().toByteArray()
        output.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.size +
            "\r\nAccess-Control-Allow-Origin: *\r\n\r\n").toByteArray())
        output.write(body)
    }

    @Synchronized
    fun stop() {
        running = false
        process?.destroy()
        process = null
        serverSocket?.close()
        serverSocket = null
    }

    @Synchronized
    private fun transcode(input: String) {
        process?.destroy()
        val dir = streamDir
        dir.deleteRecursively()
        dir.mkdirs()
        process = ffmpeg.start(
            listOf(
                "-y", "-i", input, "-c:v", "libx264", "-preset", "veryfast", "-c:a", "aac",
                "-f", "hls", "-hls_time", "4", "-hls_list_size", "0",
                "-hls_segment_filename", File(dir, "seg%d.ts").path, File(dir, "stream.m3u8").path,
            ),
            DispatchFunction3(this, 21.toByte()),
        )
    }

    @Synchronized
    private fun listen(localOnly: Boolean): Int {
        stop()
        this.localOnly = localOnly
        val socket = if (localOnly) ServerSocket(0, 50, InetAddress.getLoopbackAddress()) else ServerSocket(0)
        serverSocket = socket
        port = socket.localPort
        running = true
        ViewUtilsKt.newWorkerThread("hls-server", TaskDispatcher3(this, socket, streamDir, 28.toByte()), 21)
        return port
    }

    companion object {
        /** Streams one media URL; the port the player reaches it on. */
        @JvmStatic
        fun startServer(server: StringSearch, input: String, localOnly: Boolean): Int = synchronized(server) {
            val port = server.listen(localOnly)
            server.entries = emptyList()
            server.transcode(input)
            port
        }

        /** Streams a folder's media files as a playlist, starting with the first. */
        @JvmStatic
        fun startServer(server: StringSearch, items: List<PlaylistEntry>): Int = synchronized(server) {
            val port = server.listen(false)
            server.entries = items
            server.selectIndex(0)
            port
        }

        @JvmStatic
        fun sendFile(output: OutputStream, file: File, mime: String) {
            if (!file.isFile) {
                output.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray())
                return
            }
            output.write(("HTTP/1.1 200 OK\r\nContent-Type: " + mime + "\r\nContent-Length: " + file.length() +
                "\r\nAccess-Control-Allow-Origin: *\r\n\r\n").toByteArray())
            file.inputStream().use { it.copyTo(output) }
        }

        /** The player page: the stream, and the playlist's items when there are any. */
        @JvmStatic
        fun sendIndex(output: OutputStream) {
            val body = ("<!DOCTYPE html><html><body><video src=\"stream.m3u8\" controls autoplay></video><ol id=\"items\"></ol>" +
                "<script>fetch('playlist.json').then(r => r.json()).then(p => p.items.forEach((item, i) => {" +
                "const li = document.createElement('li'); li.textContent = item.name;" +
                "li.onclick = () => fetch('switch?i=' + i).then(() => location.reload());" +
                "document.getElementById('items').appendChild(li); }));</script></body></html>").toByteArray()
            output.write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: " + body.size + "\r\n\r\n").toByteArray())
            output.write(body)
        }
    }
}
