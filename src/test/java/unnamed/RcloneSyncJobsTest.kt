package unnamed

import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A sync profile's SyncConfig run as an rclone job, through Debian's `rclone rcd` on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class RcloneSyncJobsTest {
    private lateinit var dirs: File
    private lateinit var client: FileSystemFactory

    @Before
    fun setUp() {
        dirs = Files.createTempDirectory("rclone-sync").toFile()
        File(dirs, "left").mkdirs()
        File(dirs, "right").mkdirs()
        client = FileSystemFactory(RuntimeEnvironment.getApplication())
        client.configFile.parentFile!!.mkdirs()
        client.configFile.writeText(
            "[left]\ntype = alias\nremote = ${File(dirs, "left")}\n\n[right]\ntype = alias\nremote = ${File(dirs, "right")}\n"
        )
        client.initialize()
        File(dirs, "left/docs").mkdirs()
        File(dirs, "left/docs/a.txt").writeText("alpha")
        File(dirs, "left/docs/b.tmp").writeText("scratch")
    }

    @After
    fun tearDown() {
        client.shutdown()
        dirs.deleteRecursively()
    }

    private fun runToEnd(config: SyncConfig): SyncJobStatus {
        val id = client.startSync(config)
        while (true) {
            val status = client.jobStatus(id)
            if (status.finished) return status
            Thread.sleep(100)
        }
    }

    @Test
    fun copyProfileCopiesFilesItsFiltersLetThrough() {
        val filters = FilterSet(null, null, null, emptyList(), listOf("*.tmp"))
        val status = runToEnd(SyncConfig("left:docs", "right:backup", SyncMode.COPY, filters, false))

        assertTrue(status.error, status.success)
        assertEquals("alpha", File(dirs, "right/backup/a.txt").readText())
        assertFalse(File(dirs, "right/backup/b.tmp").exists())
        assertTrue(File(dirs, "left/docs/a.txt").exists())
    }

    @Test
    fun twoArgumentConfigMovesAndDryRunChangesNothing() {
        val dry = SyncConfig("left:docs", "right:moved", SyncMode.MOVE, SyncConfig("x", "y").filters, true)
        assertTrue(runToEnd(dry).success)
        assertFalse(File(dirs, "right/moved/a.txt").exists())

        val move = SyncConfig("left:docs", "right:moved")
        assertEquals(SyncMode.MOVE, move.mode)
        assertTrue(runToEnd(move).success)
        assertEquals("alpha", File(dirs, "right/moved/a.txt").readText())
        assertFalse(File(dirs, "left/docs/a.txt").exists())
    }

    @Test
    fun aMissingSourceEndsTheJobUnsuccessful() {
        val status = runToEnd(SyncConfig("left:nothing-here", "right:x", SyncMode.SYNC, SyncConfig("x", "y").filters, false))
        assertFalse(status.success)
        assertTrue(status.error!!.isNotEmpty())
    }
}
