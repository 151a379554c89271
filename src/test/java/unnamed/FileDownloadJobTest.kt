package unnamed

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Files tab's rclone download (FileDownloadJob kind 0) through Debian's `rclone rcd` on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dir: File
    private lateinit var rclone: FileSystemFactory

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("rclone-dl").toFile()
        File(dir, "cloud/docs").mkdirs()
        rclone = FileSystemFactory(app)
        rclone.configFile.parentFile!!.mkdirs()
        rclone.configFile.writeText("[cloud]\ntype = alias\nremote = ${File(dir, "cloud")}\n")
        rclone.initialize()
    }

    @After
    fun tearDown() {
        rclone.shutdown()
        dir.deleteRecursively()
    }

    private fun download(vm: SftpViewModel, entry: SftpEntry, sink: ByteArrayOutputStream) {
        val job = FileDownloadJob(vm, entry, sink, null, 0.toByte())
        job.invoke(CoroutineScope(EmptyCoroutineContext), Continuation<Any?>(EmptyCoroutineContext) {})
    }

    @Test
    fun rcloneDownloadCopiesTheFileAndReportsItDone() {
        File(dir, "cloud/docs/report.txt").writeText("fetched through rclone")
        val vm = SftpViewModel(app) { null }
        vm.rclone = rclone
        vm.rcloneRemote = "cloud"
        val sink = ByteArrayOutputStream()

        download(vm, SftpEntry("report.txt", "/docs/report.txt", false, 22L, 0L, ""), sink)

        assertEquals("fetched through rclone", sink.toString())
        assertEquals(TransferProgress("report.txt", 22L, 22L, false), vm.transferState.value)
        assertFalse(File(app.cacheDir, "rclone_dl_report.txt").exists())
    }

    @Test
    fun downloadWithoutAnRcloneRemoteFails() {
        val vm = SftpViewModel(app) { null }
        vm.rclone = rclone
        try {
            download(vm, SftpEntry("report.txt", "/docs/report.txt", false, 1L, 0L, ""), ByteArrayOutputStream())
            fail("download without a remote succeeded")
        } catch (e: IllegalStateException) {
            assertEquals("Rclone not connected", e.message)
        }
    }
}
