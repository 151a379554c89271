package unnamed

import java.io.File
import java.net.Socket
import java.nio.file.Files
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The HLS stream server (binding 108) over Debian's ffmpeg, reached as the app's packaged one. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StringSearchTest {

    @Test
    fun aMediaFileIsCutIntoAPlaylistAndSegmentsThePlayerFetches() {
        val app = RuntimeEnvironment.getApplication()
        val libs = Files.createTempDirectory("native").toFile()
        Files.createSymbolicLink(File(libs, "libffmpeg.so").toPath(), File("/usr/bin/ffmpeg").toPath())
        app.applicationInfo.nativeLibraryDir = libs.path
        val media = File(libs, "clip.mp4")
        val made = ProcessBuilder("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", media.path).redirectErrorStream(true).redirectOutput(File(libs, "make.log")).start()
        assertEquals(0, made.waitFor())

        val server = StringSearch(app, ThemeProvider(app))
        val port = StringSearch.startServer(server, media.path, true)
        try {
            val playlist = File(app.cacheDir, "hls_stream/stream.m3u8")
            val deadline = System.currentTimeMillis() + 60_000
            while (!(playlist.isFile && playlist.readText().contains("#EXT-X-ENDLIST")) && System.currentTimeMillis() < deadline) Thread.sleep(100)

            val (head, body) = get(port, "/live/stream.m3u8")
            assertTrue(head, head.startsWith("HTTP/1.1 200 OK") && head.contains("application/vnd.apple.mpegurl"))
            val text = String(body)
            assertEquals(playlist.readText(), text)
            val segment = text.lines().first { it.endsWith(".ts") }
            assertArrayEquals(File(playlist.parentFile, segment).readBytes(), get(port, "/$segment").second)
            assertTrue(get(port, "/other.txt").first.startsWith("HTTP/1.1 404"))
        } finally {
            server.stop()
        }
    }

    private fun get(port: Int, path: String): Pair<String, ByteArray> = Socket("127.0.0.1", port).use { socket ->
        socket.getOutputStream().write("GET $path HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n".toByteArray())
        val all = socket.getInputStream().readBytes()
        val split = String(all, Charsets.ISO_8859_1).indexOf("\r\n\r\n")
        String(all, 0, split, Charsets.ISO_8859_1) to all.copyOfRange(split + 4, all.size)
    }
}
