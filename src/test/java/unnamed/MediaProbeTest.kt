package unnamed

import java.io.File
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Files tab's media probes (MediaSessionTask kinds 2 and 4) through the view model's ffprobe,
 * with Debian's ffprobe as the app's packaged one and a short clip made by Debian's ffmpeg.
 */
@RunWith(RobolectricTestRunner::class)
class MediaProbeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = Files.createTempDirectory("ffprobe-task").toFile()
    private val libs = File(dir, "libs").apply { mkdirs() }
    private val savedLibDir = app.applicationInfo.nativeLibraryDir

    @After
    fun stop() {
        app.applicationInfo.nativeLibraryDir = savedLibDir
        dir.deleteRecursively()
    }

    private fun probe(vm: SftpViewModel, path: String, kind: Int): Any? =
        MediaSessionTask(vm, path, null, kind.toByte())
            .invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})

    @Test
    fun aClipsDurationAndStreamsAreProbed() {
        Files.createSymbolicLink(File(libs, "libffprobe.so").toPath(), File("/usr/bin/ffprobe").toPath())
        app.applicationInfo.nativeLibraryDir = libs.path
        val clip = File(dir, "clip.mp4")
        val made = ProcessBuilder("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x48:rate=10",
            "-pix_fmt", "yuv420p", clip.path).redirectErrorStream(true).redirectOutput(File(dir, "make.log")).start()
        assertEquals(0, made.waitFor())
        val vm = SftpViewModel(app) { null }

        assertEquals(2.0, probe(vm, clip.path, 2) as Double, 0.05)

        val report = probe(vm, clip.path, 4) as FfmpegResult
        assertEquals(0, report.exitCode)
        val json = JSONObject(report.output)
        assertEquals(2.0, json.getJSONObject("format").getString("duration").toDouble(), 0.05)
        val video = json.getJSONArray("streams").getJSONObject(0)
        assertEquals("video", video.getString("codec_type"))
        assertEquals(64, video.getInt("width"))

        // A file ffprobe can't read prints no duration: 0.0, as for an empty one.
        val text = File(dir, "notes.txt").apply { writeText("not a clip") }
        assertEquals(0.0, probe(vm, text.path, 2) as Double, 0.0)
    }
}
