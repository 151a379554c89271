package unnamed

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The connections screen's callbacks over its view model: the new-profile editor's Save stores the
 * profile and closes the editor (ProfileSaveCallback kind 5), its Delete deletes it (ProfileDeleteCallback
 * kind 7). The password prompt's Connect (PasswordSubmitCallback kind 4) and a live session asked
 * for again (NavigationRequestEffect kind 0) run from the Connections page in
 * ConnectionPasswordPromptTest and ConnectionTapTest.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionScreenCallbacksTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "screen-callbacks-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()
    private val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
        ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
    private val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + Job())) { File(context.filesDir, "datastore/screen-callbacks-test.preferences_pb") })
    private val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
    private val viewModel = ConnectionsViewModel(repository, LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus()),
        SessionManager2(context), ConnectionIdFactory(context), logs, settings, null)
    private val profile = ConnectionProfile("lab", "127.0.0.1", 1, "alice", "SSH")

    @After
    fun close() {
        database.close()
        context.deleteDatabase("screen-callbacks-test.db")
    }

    /** The saved profiles once [done] holds for them (the view model saves in its own scope). */
    private fun savedWhen(done: (List<ConnectionProfile>) -> Boolean): List<ConnectionProfile> {
        var saved = runBlocking { repository.loadAllProfiles() }
        for (i in 0 until 200) {
            if (done(saved)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            saved = runBlocking { repository.loadAllProfiles() }
        }
        return saved
    }

    @Test
    fun editorsSaveStoresTheProfileAndItsDeleteDeletesIt() {
        val editorOpen = mutableStateOf<Any?>(true)
        val edited = mutableStateOf<Any?>(profile)
        ProfileSaveCallback(viewModel, editorOpen, edited, 5).invoke(profile, false)
        assertEquals(listOf("lab"), savedWhen { it.isNotEmpty() }.map { it.label })
        assertEquals(listOf(false, null), listOf(editorOpen.value, edited.value))

        editorOpen.value = true
        ProfileDeleteCallback(viewModel, editorOpen, edited, mutableStateOf(emptyList<Any>()), 7).invoke(profile)
        assertEquals(emptyList<ConnectionProfile>(), savedWhen { it.isEmpty() })
        assertEquals(false, editorOpen.value)
    }
}
