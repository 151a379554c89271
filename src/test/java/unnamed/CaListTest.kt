package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.room.RoomDatabase
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The certificate-authority list (SharedHelpers2.PeerList): the stored authorities are counted and
 * listed with their URLs; the add button opens the editor (ShowTunnelEditor) with its look-up form,
 * and Cancel closes it again.
 */
@RunWith(RobolectricTestRunner::class)
class CaListTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()

    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsOwner.click(label: String) = getAllSemanticsNodes(true).first {
        it.config.contains(SemanticsActions.OnClick) && (label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } ||
            label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
    }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun listsTheAuthoritiesAndOpensAndClosesTheEditor() {
        val context = RuntimeEnvironment.getApplication()
        val database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "step-ca-list.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val repository = CaDiscoveryRepository(SuspendFlowHolder(SftpBinding(database)), HttpFetcher())
        saveAuthority(repository, CaAuthority("ca1", "Hosts", "https://ca.lan", "", "", "", "haven", null, "sso", "", "", null, 1L))
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        try {
            activity.setContent { SharedHelpers2.PeerList(repository, true, {}, currentComposer, 0) }
            val shown = DesktopPageTest.waitForTexts(activity) { "Hosts" in it }
            assertTrue("$shown", "Certificate authorities (1)" in shown && "https://ca.lan" in shown)

            root(activity.window.decorView)!!.semanticsOwner.click("Add certificate authority")
            DesktopPageTest.waitForTexts(activity) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            val editor = root(dialog.window!!.decorView)!!.semanticsOwner
            val texts = editor.getAllSemanticsNodes(true).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            assertTrue("$texts", "Add certificate authority" in texts && "Look up" in texts)

            editor.click("Cancel")
            DesktopPageTest.waitForTexts(activity) { !dialog.isShowing }
            assertFalse(dialog.isShowing)
        } finally {
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper()
        }
    }
}
