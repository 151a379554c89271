package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The connections screen's keyboard-interactive sheet answers the sign-in waiting on it: the answers
 * handed to its callback (ViewModelCallback kind 6) are what the view model's prompter
 * ([VmPromptHandler.awaitRequest]) gives the SSH sign-in, and the sheet's challenge is then gone.
 */
@RunWith(RobolectricTestRunner::class)
class Conn63DChallengeAnswerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "challenge-answer-test.db",
        { ConnectionLogTest.SchemaDatabase() }, context).build()
    private val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
        ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
    private val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
        CoroutineScope(Dispatchers.IO + Job())) { File(context.filesDir, "datastore/challenge-answer-test.preferences_pb") })
    private val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
    private val viewModel = ConnectionsViewModel(repository, LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus()),
        SessionManager2(context), ConnectionIdFactory(context), logs, settings, null)

    @After
    fun close() {
        database.close()
        context.deleteDatabase("challenge-answer-test.db")
    }

    @Test
    fun sheetsAnswerReachesTheWaitingSignIn() = runBlocking {
        val challenge = KeyboardInteractiveChallenge("127.0.0.1", "lab", "Enter the code from your app", emptyList<Any?>(), emptyList<Any?>())
        val signIn = async(Dispatchers.Default) { VmPromptHandler(viewModel).awaitRequest(challenge) }
        withTimeout(10_000) { viewModel.sheet.filterNotNull().first() }
        ViewModelCallback(viewModel, 6).invoke(listOf("123456"))
        assertEquals(listOf("123456"), withTimeout(10_000) { signIn.await() })
        assertNull(viewModel.sheet.value)
    }
}
