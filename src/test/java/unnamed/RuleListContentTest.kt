package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The Files tab's source chips and up button (RuleListContent's two kinds) drive the view model. */
@RunWith(RobolectricTestRunner::class)
class RuleListContentTest {
    /** Compose's main dispatch, which Robolectric's reset between tests may have dropped, posted again. */
    @Before
    fun rearmComposeDispatcher() = DesktopPageTest.rearmFrames()


    @Test
    fun aProfileChipOpensThatProfile() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = SftpViewModel(activity) { null }
        val nas = ConnectionProfile("NAS", "127.0.0.1", 22, "me", "SSH")
        val box = ConnectionProfile("Box", "127.0.0.1", 22, "me", "SSH")
        val content = RuleListContent(ValueHolder5 { listOf(nas, box) }, vm, mutableStateOf<String?>(nas.id))
        activity.setContent { content.invoke(currentComposer, 0) }
        ShadowLooper.idleMainLooper()

        clickable(root(activity), "Box")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(box.id, vm.activeSession.value)
    }

    @Test
    fun aCloudChipShowsItsTypeIconBeforeTheLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = SftpViewModel(activity) { null }
        val box = ConnectionProfile("Box", "127.0.0.1", 22, "me", "SSH")
        val cloud = ConnectionProfile("Cloud", "", 0, "", "RCLONE")
        val content = RuleListContent(ValueHolder5 { listOf(box, cloud) }, vm, mutableStateOf<String?>(null))
        activity.setContent { content.invoke(currentComposer, 0) }
        ShadowLooper.idleMainLooper()

        // The label sits after the chip's padding; a cloud profile's label also after its 14dp icon and the 4dp gap.
        fun labelInset(label: String): Float {
            val chip = clickable(root(activity), label)!!
            val text = generateSequence(listOf(chip)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
            return text.boundsInRoot.left - chip.boundsInRoot.left
        }
        val density = activity.resources.displayMetrics.density
        assertEquals(18f * density, labelInset("Cloud") - labelInset("Box"), 1f)
    }

    @Test
    fun theUpButtonGoesToTheParentFolder() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = SftpViewModel(activity) { null }
        vm.currentPath.value = "/home/me"
        val content = RuleListContent(vm, ValueHolder5 { vm.currentPath.value }, mutableStateOf<String?>("session"))
        activity.setContent { content.invoke(currentComposer, 0) }
        ShadowLooper.idleMainLooper()

        clickable(root(activity), null)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("/home", vm.currentPath.value)
    }

    private fun root(activity: ComponentActivity): SemanticsNode =
        MacroPresetContentTest.root(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    private fun clickable(node: SemanticsNode, text: String?): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && (text == null || text in texts(it)) }
}
