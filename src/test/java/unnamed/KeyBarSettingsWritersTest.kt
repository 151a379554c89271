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
        val rows = ConfigHolder2(listOf(listOf(KeyItemEntry(KeyItem.ESC), ComposeContent("ls", "ls\n"))))
        val keys = listOf(ComposeContent("top", "top\n"))
        try {
            ScopeLauncher2(io, store, 4).invoke(rows)
            ScopeLauncher2(io, store, 5).invoke(keys)
            ScopeLauncher2(io, store, 0).invoke(ButtonCorner.TOP_START)
            val stored = withTimeoutOrNull(60_000) {
                store.snippetLayoutFlow.first { it == rows }
                store.snippetLibraryFlow.first { it == keys }
                while (store.load("terminalButtonCorner") == null) kotlinx.coroutines.delay(10)
            }
            failures.peek()?.let { throw it }
            // On a timeout the message carries where the writer threads stand.
            val writers = Thread.getAllStackTraces().filterKeys { it.name == "key-bar-writer" }
                .values.joinToString("\n--\n") { it.take(15).joinToString("\n") }
            assertNotNull("the three settings were not all stored within 60 s; writers:\n$writers", stored)
            assertEquals("TOP_START", store.load("terminalButtonCorner"))
        } finally {
            io.cancel()
            threads.close()
        }
    }
}
