package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts

/**
 * The theme choices (ContentSwitchFunction kind 0): a radio row per theme, and a row's tap (LambdaDispatch kind 10)
 * hands its theme to the callback.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeChoicesTest {
    @Before
    fun rearm() = DesktopPageTest.rearmFrames()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aRowsTapHandsOnItsTheme() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val picked = mutableListOf<Any?>()
        val choices = ContentSwitchFunction(ResultCallback3 { picked.add(it) }, ItemUpdate.LIGHT, 0.toByte())
        try {
            activity.setContent { (choices as (Composer, Int) -> Any?)(currentComposer, 0) }
            assertEquals(listOf("System", "Light", "Dark"), waitForTexts(activity) { it.size >= 3 })
            val dark = clickable(root(activity), "Dark")!!
            assertEquals(Role.RadioButton, dark.config[SemanticsProperties.Role])
            dark.config[SemanticsActions.OnClick].action!!.invoke()
            assertEquals(listOf<Any?>(ItemUpdate.DARK), picked)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
