package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.DesktopPageTest.Companion.clickable
import unnamed.DesktopPageTest.Companion.root
import unnamed.DesktopPageTest.Companion.waitForTexts
import sh.haven.app.HavenApp
import sh.haven.app.MainActivity

/**
 * The main window's Settings tab shows a row of each hosted section (the settings screen, logging,
 * desktop and MCP), and the scheme switch stores its setting.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPageTest {
    @Test
    fun theSettingsTabShowsEachSectionAndASwitchStoresItsSetting() {
        val component = (RuntimeEnvironment.getApplication() as HavenApp).generatedComponent() as HavenAppComponent
        val store = component.appSettingsStoreProvider.get() as AppSettingsStore
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            DesktopPageTest.rearmFrames()
            ShadowLooper.idleMainLooper()
            clickable(root(activity), "Settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val shown = waitForTexts(activity) { "MCP agent endpoint" in it }
            for (row in listOf("Switch scheme with the mode", "Connection log", "Touchpad mode", "MCP agent endpoint")) {
                assertTrue("$row in $shown", row in shown)
            }

            toggles(root(activity))[0].config[SemanticsActions.OnClick].action!!.invoke()
            waitForTexts(activity) { runBlocking { store.terminalAutoSwitchScheme.first() } }
            assertTrue(runBlocking { store.terminalAutoSwitchScheme.first() })
        } finally {
            runBlocking { store.persistFlag("terminalAutoSwitchScheme", false) }
            controller.pause().stop().destroy()
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    private fun toggles(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) listOf(node) else emptyList()) +
            node.children.flatMap { toggles(it) }
}
