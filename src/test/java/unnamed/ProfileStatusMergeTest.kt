package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The connections view model's profile statuses through the first commit's ConnectionStateMerger
 * kind 0: a connected SSH session's profile shows connected, a connecting one connecting; a mosh
 * session of the same profile, read after the SSH sessions, takes its place.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileStatusMergeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "status-merge-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()

    @After
    fun close() {
        database.close()
        context.deleteDatabase("status-merge-test.db")
    }

    @Test
    fun connectedSessionShowsItsProfileConnected() {
        val file = File(context.filesDir, "datastore/status-merge-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { file })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        val ssh = LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus())
        val mosh = SessionManager2(context)
        val viewModel = ConnectionsViewModel(ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context),
            ssh, mosh, ConnectionIdFactory(context), logs, settings, null)

        ssh.attachTunnel(AuthProfile.NONE, ssh.createSession("p1", "work", SshClient()), "p1")
        ssh.createSession("p2", "other", SshClient())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("p1" to ConnectionStatus.CONNECTED, "p2" to ConnectionStatus.CONNECTING), viewModel.profileStatuses.value)

        (mosh.sessionsState as MutableStateFlow<Map<String, SessionState9>>).update {
            mapOf("m1" to SessionState9("m1", "p1", "mosh", ConnectionState7.ERROR, null, 0, null, null, null, null, null, null))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectionStatus.ERROR, viewModel.profileStatuses.value["p1"])
    }
}
