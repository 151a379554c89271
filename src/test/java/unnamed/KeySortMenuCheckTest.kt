package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The first commit's key sort menu's items (KeyScreensKt.StatusPanel's content, Composable2 kind 12, each a
 * BuildOptionRow), composed in a column (the menu's popup does not settle under Robolectric): the item of the
 * chosen order (or of its other direction) carries the check mark (ComposeLambda16 body 23), the others none.
 */
@RunWith(RobolectricTestRunner::class)
class KeySortMenuCheckTest {
    @Before
    fun rearm() = DesktopPageTest.rearmFrames()

    @Test
    fun theChosenOrdersItemCarriesTheCheckMark() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        try {
            activity.setContent {
                Column {
                    Composable2(OrderMode.LABEL_DESC, KeyLabelSelector(27.toByte()), mutableStateOf(true), 12.toByte())
                        .invoke(this, currentComposer, 0)
                }
            }
            val shown = waitForTexts(activity) { it.size >= 3 }
            assertEquals(3, shown.size)
            // The check mark's icon adds layout nodes below its item's row; the unmarked items are alike.
            fun size(label: String): Int = count(clickable(root(activity), shown.first { label in it })!!.layoutInfo as SemanticsInfo)
            val manual = size("Manual")
            val name = size("Name")
            val newest = size("Newest")
            assertEquals(manual, newest)
            assertTrue("$name > $manual", name > manual)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun count(node: SemanticsInfo): Int = 1 + node.childrenInfo.sumOf { count(it) }
}
