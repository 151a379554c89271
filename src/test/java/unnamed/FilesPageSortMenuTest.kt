package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The Files sort menu's rows (the first commit's ComposeLambda kind 22, each led by ContentSwitchFunction kind 5),
 * composed in a column (the menu's popup does not settle under Robolectric): one row per order, and a row's tap
 * (LambdaDispatch kind 13) makes its order the view model's and closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
class FilesPageSortMenuTest {
    @Before
    fun rearm() = DesktopPageTest.rearmFrames()

    @Test
    fun aRowsTapSortsByItsOrder() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val vm = SftpViewModel(activity) { null }
        val menuOpen = mutableStateOf(true)
        try {
            activity.setContent {
                Column { ComposeLambda(22.toByte(), MenuSelectHandler(vm, menuOpen), MenuOption.NAME_ASC).invoke(this, currentComposer, 0) }
            }
            val shown = waitForTexts(activity) { it.size >= 6 }
            assertEquals(listOf("Name (A-Z)", "Name (Z-A)", "Size (smallest first)", "Size (largest first)",
                "Modified (oldest first)", "Modified (newest first)"), shown)
            clickable(root(activity), "Size (largest first)")!!.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(MenuOption.SIZE_DESC, vm.sortOrderState.value)
            assertFalse(menuOpen.value)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
