package unnamed

import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A short clip transcoded and probed through the ffmpeg task runner, with Debian's ffmpeg as the app's packaged one. */
@RunWith(RobolectricTestRunner::class)
class SftpFfmpegRunnerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = Files.createTempDirectory("ffmpeg-task").toFile()
    private val vm = SftpViewModel(app) { id -> if (id == "local") FileBackendResolution(LocalFileSystem(app), null) else null }
    private val clip = File(dir, "clip.mp4")

    @After
    fun stop() {
        vm.streamServer.close()
        dir.deleteRecursively()
    }

    private fun setUp() {
        val libs = File(dir, "libs").apply { mkdirs() }
        Files.createSymbolicLink(File(libs, "libffmpeg.so").toPath(), File("/usr/bin/ffmpeg").toPath())
        app.applicationInfo.nativeLibraryDir = libs.path
        val made = ProcessBuilder("/usr/bin/ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=2:size=64x64:rate=10",
            "-pix_fmt", "yuv420p", clip.path).redirectErrorStream(true).redirectOutput(File(dir, "make.log")).start()
        assertEquals(0, made.waitFor())
        vm.openProfile("local", dir.path)
    }

    /** The first commit's private runFfmpegTask, as its callers launch it. */
    private fun runTask(key: String, factory: (String, String) -> FfmpegCommand) {
        val run = Class.forName("unnamed.SftpFfmpegRunnerKt").declaredMethods.first { it.name == "runFfmpegTask" }
        run.isAccessible = true
        run.invoke(null, vm, SftpEntry("clip.mp4", clip.path, false, clip.length(), 0L, ""), key, "clip", "Transcode",
            factory, null, "video/mp4", SourceKind.SOURCE_FOLDER)
        val end = System.currentTimeMillis() + 60_000
        while ((vm.statusMessage.value == null && vm.errorMessage.value == null || vm.busy.value || vm.progressFlow.value != null) && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun aClipIsCutAndTranscodedNextToItsSource() {
        setUp()
        assertEquals(2.0, vm.probeDuration(clip.path), 0.05)

        runTask("short.mkv") { i, o -> FfmpegCommand(i, o).apply { duration = 1.0; videoCodec = "mpeg4" } }

        assertNull(vm.errorMessage.value)
        val out = File(dir, "ffmpeg_out_short.mkv")
        assertEquals("Generated ffmpeg_out_short.mkv at ${out.path}", vm.statusMessage.value)
        assertEquals(1.0, vm.probeDuration(out.path), 0.15)
        assertFalse(File(app.cacheDir, "ffmpeg_out_short.mkv").exists())
        assertNull(vm.progressFlow.value)
    }

    @Test
    fun aFailedRunReportsItsExitAndKeepsTheSourceFolderAsItWas() {
        setUp()
        val before = dir.list()!!.toSet()

        runTask("bad.mkv") { i, o -> FfmpegCommand(i, o).apply { videoCodec = "no-such-codec" } }

        assertTrue(vm.errorMessage.value!!.startsWith("Transcode failed (exit "))
        assertNull(vm.statusMessage.value)
        assertEquals(before, dir.list()!!.toSet())
        assertFalse(vm.busy.value)
    }
}
