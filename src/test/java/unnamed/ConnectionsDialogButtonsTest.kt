package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The connections screen's dialog buttons (ViewModelContent): the connect confirmation's Cancel (kind 1)
 * clears the confirmation, a notice's Dismiss (kind 4) clears its flag, through the view model's actions.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsDialogButtonsTest {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun cancelClearsTheConfirmationAndDismissTheNotice() {
        val context = RuntimeEnvironment.getApplication()
        val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "buttons-test.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val repository = ProfileRepository2(ConnectionProfileDao(database), DispatcherHolder(database),
            ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context)
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { File(context.filesDir, "datastore/buttons-test.preferences_pb") })
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        val viewModel = ConnectionsViewModel(repository, LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus()),
            SessionManager2(context), ConnectionIdFactory(context), logs, settings, null)
        viewModel.connectConfirm.setValue(ConnectConfirm(ConnectionProfile("lab", "10.0.0.5", 22, "alice", "SSH"), null, null))
        viewModel.serverMissing.value = true

        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            Column {
                ViewModelContent(viewModel, 1.toByte()).invoke(currentComposer, 0)
                ViewModelContent(viewModel, 4.toByte()).invoke(currentComposer, 0)
            }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val owner = root(controller.get().window.decorView)!!.semanticsOwner
        fun click(label: String) = owner.getAllSemanticsNodes(true)
            .first { it.config.contains(SemanticsActions.OnClick) && label in DesktopPageTest.texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("Cancel")
        click("Dismiss")
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        assertEquals(null, viewModel.connectConfirm.getValue())
        assertEquals(false, viewModel.serverMissing.value)
    }
}
