package unnamed

import androidx.room.Room
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A sync job saved through the sync profiles' repository (binding 36), then run by SyncTask over Debian's `rclone rcd`. */
@RunWith(RobolectricTestRunner::class)
class SyncJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(context, "sync-jobs.db") { ConnectionLogTest.SchemaDatabase() }.build()
    private val repository: SyncJobRepository = KeyStoreRepository(KnownHostDao(database))
    private val dirs = Files.createTempDirectory("sync-jobs").toFile()
    private val rclone = FileSystemFactory(context)
    private val vm = SftpViewModel(context) { null }

    @Before
    fun setUp() {
        File(dirs, "left/docs").mkdirs()
        File(dirs, "right").mkdirs()
        File(dirs, "left/docs/a.txt").writeText("alpha")
        File(dirs, "left/docs/b.tmp").writeText("scratch")
        rclone.configFile.parentFile!!.mkdirs()
        rclone.configFile.writeText(
            "[left]\ntype = alias\nremote = ${File(dirs, "left")}\n\n[right]\ntype = alias\nremote = ${File(dirs, "right")}\n")
        rclone.initialize()
        vm.rclone = rclone
    }

    @After
    fun tearDown() {
        rclone.shutdown()
        database.close()
        dirs.deleteRecursively()
    }

    private fun save(job: SyncJob) = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { repository.save(job, it) } }

    private fun load(id: String) = runBlocking {
        DatabaseCalls.execute(QueryLambda(id, 17), repository.dao.database, true, false) as SyncJob?
    }

    private suspend fun DatabaseCalls.execute(block: QueryLambda, db: androidx.room.RoomDatabase, readOnly: Boolean, tx: Boolean) =
        suspendCoroutineUninterceptedOrReturn<Any?> { execute(it, block, db, readOnly, tx) }

    private fun run(job: SyncJob) = runBlocking {
        val filters = FilterSet(job.minSize, job.maxSize, job.bandwidthLimit,
            job.includePatterns.lines().filter { it.isNotBlank() }, job.excludePatterns.lines().filter { it.isNotBlank() })
        SyncTask(vm, SyncConfig(job.srcFs, job.dstFs, SyncMode.valueOf(job.mode), filters, false)).run()
    }

    @Test
    fun aSavedCopyJobRunsAndCopiesWhatItsFiltersLetThrough() {
        save(SyncJob("job-1", "Docs", "left:docs", "right:old", "COPY", "", "", null, null, null, 5L, null))
        save(SyncJob("job-1", "Docs", "left:docs", "right:backup", "COPY", "", "*.tmp", null, null, null, 5L, null))
        val job = load("job-1")!!
        assertEquals("right:backup", job.dstFs)
        assertNull(load("job-2"))

        run(job)

        assertEquals("alpha", File(dirs, "right/backup/a.txt").readText())
        assertFalse(File(dirs, "right/backup/b.tmp").exists())
        assertEquals("Sync complete: 1 files transferred", vm.completeState.value)
        assertNull(vm.progressState.value)
        assertTrue(vm.syncHistory.value.single().getBoolean("success"))
        assertFalse(vm.syncRunning.value)
    }

    @Test
    fun aJobWithAMissingSourceEndsFailed() {
        run(SyncJob("job-3", "Gone", "left:nothing-here", "right:x", "SYNC", "", "", null, null, null, 5L, null))

        assertTrue(vm.errorState.value!!.startsWith("Sync failed: "))
        assertFalse(vm.syncHistory.value.single().getBoolean("success"))
        assertNull(vm.syncState.current)
    }
}
