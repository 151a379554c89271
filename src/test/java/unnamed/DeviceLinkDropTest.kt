package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The connections view model over the Bluetooth serial sessions (DeviceConnectionCollector kind 0):
 * a session seen connected that drops is reported on the event bus once; one never connected is not.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceLinkDropTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "link-drop-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()

    @After
    fun close() {
        database.close()
        context.deleteDatabase("link-drop-test.db")
    }

    private fun snapshot(id: String, status: SessionStatus) =
        SessionSnapshot(id, "p-$id", "dev-$id", status, "AA:BB:CC:00:00:0$id", null, null, null)

    @Test
    fun droppedLinkIsReportedOnce() {
        val file = File(context.filesDir, "datastore/link-drop-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { file })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        val bus = EventBus()
        val seen = Collections.synchronizedList(ArrayList<Any?>())
        val watcher = CoroutineScope(Dispatchers.Unconfined + Job())
        watcher.launch { bus.eventSource.collect { seen.add(it) } }
        val bt = BtSerialSessionManager(context)
        ConnectionsViewModel(ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context),
            LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, bus), SessionManager2(context),
            ConnectionIdFactory(context), logs, settings, null, btSessions = bt)

        bt.sessionsState.value = mapOf("1" to snapshot("1", SessionStatus.CONNECTED), "2" to snapshot("2", SessionStatus.CONNECTING))
        settle { false }
        bt.sessionsState.value = mapOf("1" to snapshot("1", SessionStatus.DISCONNECTED), "2" to snapshot("2", SessionStatus.ERROR))
        settle { seen.isNotEmpty() }
        bt.sessionsState.value = mapOf("1" to snapshot("1", SessionStatus.ERROR))
        settle { false }
        watcher.coroutineContext[Job]!!.cancel()

        assertEquals(listOf(LogEntry("dev-1: Bluetooth serial link lost", Severity.WARNING)), seen.toList())
    }

    private fun settle(done: () -> Boolean) {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
