package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The connections screen's profile editor (FilteredGroupList.profileEditor, drawn by ProfileEditorPage):
 * opened on a saved profile, Save hands the save callback the profile (not to connect), Cancel closes.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsProfileEditorTest {
    private fun root(view: View): RootForTest? = when {
        view is RootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun saveHandsTheProfileOnAndCancelCloses() {
        val profile = ConnectionProfile("lab", "10.0.0.5", 22, "alice", "SSH")
        val saved = ArrayList<Any?>()
        var cancelled = 0
        val onCancel = object : ValueProducer { override fun invoke(): Any { cancelled++; return Unit } }
        val onSave = object : BiCallback { override fun invoke(p1: Any?, p2: Any?): Any { saved.add(p1); saved.add(p2); return Unit } }
        val none = emptyList<Any>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            FilteredGroupList.profileEditor(profile, null, null, none, none, none, none, none, none, none, none, none, none, true, null, none,
                null, false, null, null, null, false, false, false, null, null, null, null, null, false, null, null, null, null, null,
                onCancel, onSave, null, currentComposer, 0, 0, 0)
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val owner = root(controller.get().window.decorView)!!.semanticsOwner
        fun click(label: String) = owner.getAllSemanticsNodes(true)
            .first { it.config.contains(SemanticsActions.OnClick) && label in DesktopPageTest.texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        click("Save")
        click("Cancel")
        ShadowLooper.idleMainLooper()
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()

        val built = saved[0] as ConnectionProfile
        assertEquals(listOf("lab", "10.0.0.5", 22, "alice", false), listOf(built.label, built.host, built.port, built.username, saved[1]))
        assertEquals(1, cancelled)
    }
}
