package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import java.util.Base64
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.texts

/**
 * The connections screen's prompt for a new host's key (its `Alignment.endpointDialog` line over the
 * view model's `connectionSpec`): it shows the host and key type, and Accept (ViewModelAction 7) clears the prompt.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsHostKeyPromptTest {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aNewHostIsShownAndAcceptClearsThePrompt() {
        val context = RuntimeEnvironment.getApplication()
        val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "hostkey-prompt-test.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { File(context.filesDir, "datastore/hostkey-prompt-test.preferences_pb") })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        val viewModel = ConnectionsViewModel(repository, LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus()),
            SessionManager2(context), ConnectionIdFactory(context), logs, settings, null)
        val entry = KnownHostEntry("lab.example", 2222, "ssh-ed25519", Base64.getEncoder().encodeToString(byteArrayOf(7, 8, 9)))
        viewModel.connectionSpec.value = NewHostEvent(entry, CompletableDeferred<Boolean>())

        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val spec = viewModel.connectionSpec.value
            if (spec is NewHostEvent) {
                Alignment.endpointDialog(spec.entry, ViewModelAction(viewModel, 6.toByte()), ViewModelAction(viewModel, 7.toByte()), currentComposer, 0)
            }
        }
        ShadowLooper.idleMainLooper()
        val dialog = root(ShadowDialog.getLatestDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(dialog).toString(), "Host: lab.example:2222" in texts(dialog))
        assertTrue(texts(dialog).toString(), "Key type: ssh-ed25519" in texts(dialog))
        clickable(dialog, "Accept")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertEquals(null, viewModel.connectionSpec.value)
    }
}
