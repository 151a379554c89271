package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * A tap on a saved profile's row on the Connections page goes through the first commit's tap rule
 * (ConnectionScreenKt.openConnection): a stored-secret kind (an OpenAI profile) without its secret
 * asks for it: the screen's password dialog (ListItems.passwordDialog over the profile the tap rule's
 * edit request leaves) opens, nothing connects; with its API key, the tap shows the Text tab's chat
 * with that profile picked (TabSelectLambda kind 5), and no SSH connect is tried. (The kinds that
 * connect are in ConnectionSessionsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionTapTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    /**
     * Saves a loopback profile "Box" of the AI kind (OPENAI) with [apiKey], starts MainActivity, taps
     * the profile's row on the Connections page and hands the activity and its view model to [check].
     */
    private fun tapAiProfile(apiKey: String?, check: (MainActivity, ConnectionsViewModel) -> Unit) {
        val profile = ConnectionsViewModelTest.loopbackProfile(22, false, false)
        ConnectionProfile::class.java.getField("connectionType").apply { isAccessible = true }.set(profile, "OPENAI")
        ConnectionProfile::class.java.getField("openaiApiKey").apply { isAccessible = true }.set(profile, apiKey)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            val row = DesktopPageTest.clickable(DesktopPageTest.root(activity), "Box")
            assertNotNull(row)
            row!!.config[SemanticsActions.OnClick].action!!.invoke()
            check(activity, ViewModelProvider(activity)[ConnectionsViewModel::class.java])
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aStoredSecretKindWithoutItsSecretAsksForIt() = tapAiProfile(null) { activity, model ->
        val shown = ScreenWindows.waitForTexts(activity) { "Password" in it }
        assertTrue(shown.toString(), "Password" in shown && "Connect" in shown)
        assertNull(model.connectionStates.value["p-1"])
    }

    @Test
    fun anAiProfileWithItsKeyOpensTheTextTabWithItPicked() = tapAiProfile("sk-test") { activity, model ->
        var chip: SemanticsNode? = null
        val shown = DesktopPageTest.waitForTexts(activity) {
            chip = chip(DesktopPageTest.root(activity))
            "Models" in it && chip?.config?.getOrNull(SemanticsProperties.Selected) == true
        }
        assertEquals(shown.toString(), true, chip?.config?.getOrNull(SemanticsProperties.Selected))
        assertEquals(ScreenRoute.Text, ViewModelProvider(activity)[ConnectionsViewModel2::class.java].selectedScreen.value)
        // No SSH connect was tried (its connect state and running connect stay empty).
        assertNull(model.connectionStates.value["p-1"])
        assertNull(model.connecting.value)
    }

    /** The Text tab's profile chip ("Box", the node that says whether it is selected). */
    private fun chip(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { chip(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsProperties.Selected) != null && "Box" in DesktopPageTest.texts(it) }
}
