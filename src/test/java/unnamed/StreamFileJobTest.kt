package unnamed

import java.io.File
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A media file streamed through the HLS server (StreamFileJob), with Debian's ffmpeg as the app's packaged one. */
@RunWith(RobolectricTestRunner::class)
class StreamFileJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = Files.createTempDirectory("stream-file").toFile()
    private val vm = SftpViewModel(app) { id -> if (id == "local") FileBackendResolution(LocalFileSystem(app), null) else null }

    @After
    fun stop() {
        vm.server.stop()
        vm.streamServer.close()
        dir.deleteRecursively()
    }

    @Test
    fun aFilePlaysOnThisDeviceFromTheLoopbackServer() {
        val libs = File(dir, "libs").apply { mkdirs() }
        Files.createSymbolicLink(File(libs, "libffmpeg.so").toPath(), File("/usr/bin/ffmpeg").toPath())
        app.applicationInfo.nativeLibraryDir = libs.path
        val media = File(dir, "clip.mp4")
        val made = ProcessBuilder("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", media.path).redirectErrorStream(true).redirectOutput(File(dir, "make.log")).start()
        assertEquals(0, made.waitFor())
        vm.openProfile("local", dir.path)

        runBlocking { StreamFileJob(vm, SftpEntry("clip.mp4", media.path, false, media.length(), 0L, ""), true).run() }

        assertNull(vm.errorMessage.value)
        assertEquals("Playing in browser (loopback only)", vm.streamStatus.value)
        val url = "http://127.0.0.1:${vm.server.port}/"
        assertEquals(url, shadowOf(app).nextStartedActivity.dataString)
        assertTrue(File(app.cacheDir, "hls_stream/stream.m3u8").isFile)
        assertTrue(String(URL(url).readBytes()).contains("stream.m3u8"))
    }

    @Test
    fun withoutFfmpegTheRunFailsAndNothingOpens() {
        app.applicationInfo.nativeLibraryDir = dir.path
        val media = File(dir, "clip.mp4").apply { writeBytes(ByteArray(100)) }
        vm.openProfile("local", dir.path)

        runBlocking { StreamFileJob(vm, SftpEntry("clip.mp4", media.path, false, media.length(), 0L, ""), true).run() }

        assertEquals("Stream failed: ffmpeg is not available in this build", vm.errorMessage.value)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
