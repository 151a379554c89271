package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The pager's settings writers (ScopeLauncher2): the Desktop page's key bar rows (kind 4) and custom keys
 * (kind 5) are stored where the settings read the key bar from, and the Terminal page's button corner
 * (kind 0) by name.
 */
@RunWith(RobolectricTestRunner::class)
class KeyBarSettingsWritersTest {
    @Test
    fun theKeyBarWritersStoreRowsCustomKeysAndTheCorner() = runBlocking {
        val context = RuntimeEnvironment.getApplication() as Context
        val file = File(context.filesDir, "datastore/key-bar-writers.preferences_pb")
        // Its own threads: the shared IO pool may still be busy with earlier tests' apps.
        val threads = Executors.newFixedThreadPool(2) { Thread(it, "key-bar-writer") }.asCoroutineDispatcher()
        // A write that fails fails the test with its cause, rather than as a wait that timed out.
        val failures = java.util.concurrent.ConcurrentLinkedQueue<Throwable>()
        val io = CoroutineScope(threads + SupervisorJob() + CoroutineExceptionHandler { _, e -> failures += e })
        val store = AppSettingsStore(context, PreferenceDataStoreFactory.create(scope = io) { file })
        // The writers get a scope of their own, so that the test can wait for exactly their writes.
        val writers = CoroutineScope(threads + SupervisorJob() + CoroutineExceptionHandler { _, e -> failures += e })
        val rows = ConfigHolder2(listOf(listOf(KeyItemEntry(KeyItem.ESC), ComposeContent("ls", "ls\n"))))
        val keys = listOf(ComposeContent("top", "top\n"))
        try {
            ScopeLauncher2(writers, store, 4).invoke(rows)
            ScopeLauncher2(writers, store, 5).invoke(keys)
            ScopeLauncher2(writers, store, 0).invoke(ButtonCorner.TOP_START)
            // Read only once the writes are done: DataStore 1.1.7 can keep serving the old value to a read
            // that overlaps a write (until the next write), which once left this test waiting for good.
            val written = withTimeoutOrNull(60_000) { writers.coroutineContext.job.children.toList().joinAll() }
            failures.peek()?.let { throw it }
            assertNotNull("the three writes did not finish within 60 s", written)
            assertEquals(rows, store.snippetLayoutFlow.first())
            assertEquals(keys, store.snippetLibraryFlow.first())
            assertEquals("TOP_START", store.load("terminalButtonCorner"))
        } finally {
            writers.cancel()
            io.cancel()
            threads.close()
        }
    }
}
