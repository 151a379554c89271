package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * The Connections tab's top bar (ComposeBlockLambda4 kind 0): its Settings selects the Settings
 * page (its New group: ConnectionsScreenTest.aGroupIsCreatedRenamedAndDeleted).
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsNewGroupTest {
    /** The clickables holding [text], in the window's order. */
    private fun clickables(node: SemanticsNode, text: String): List<SemanticsNode> =
        node.children.flatMap { clickables(it, text) } +
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && text in DesktopPageTest.texts(it) })

    @Test
    fun theTopBarsSettingsSelectsTheSettingsPage() {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "New group" in it }
            val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
            // the top bar's Settings, beside its New group (not the pager's Settings tab)
            clickables(DesktopPageTest.root(activity), "Settings").single { node -> node.parent!!.children.any { "New group" in DesktopPageTest.texts(it) } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            for (i in 0 until 200) {
                if (screens.selectedScreen.value == ScreenRoute.Settings) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            }
            assertEquals(ScreenRoute.Settings, screens.selectedScreen.value)
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
