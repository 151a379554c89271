package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The key row's two trailing buttons open the toolbar's add-key and custom-keys dialogs. */
@RunWith(RobolectricTestRunner::class)
class KeyRowStripTest {
    @Test
    fun trailingButtonsOpenTheKeyDialogs() {
        val opened = ArrayList<String>()
        fun action(name: String) = object : ValueProducer { override fun invoke(): Any { opened.add(name); return Unit } }
        val none = action("none")
        val holder = CompositionLocalsHolder({ _: Any? -> Unit }, null, none, none, none, none, false, none, false, null,
            null, none, null, emptyList<Any>(), null, null, null, false, none, false, none, false, none, false, none,
            none, none, none, none, action("key"), action("custom"), none, none)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            CompositionLocalProvider(ExtraKeys.LocalExtraKeysState.provides(holder)) {
                ExtraKeys.KeyRowStrip(emptyList<Any>(), FocusRequester(), false, false, false, false, null, null, false,
                    null, currentComposer, 0, 0x200)
            }
        }
        DesktopPageTest.rearmFrames()
        ShadowLooper.idleMainLooper()
        val root = DesktopPageTest.root(controller.get())
        for (label in listOf("Add key", "Custom keys")) {
            DesktopPageTest.clickable(root, label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }
        assertEquals(listOf("key", "custom"), opened)
        controller.pause().stop().destroy()
    }
}
