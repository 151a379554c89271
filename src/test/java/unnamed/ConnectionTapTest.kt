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
 * with that profile picked (TabSelectLambda kind 5), and no SSH connect is tried. A device folder opens on
 * the Files tab (kind 2); a signed-in email profile's row shows its address and server, and tapped again shows the Mail tab (kind 4). (The kinds that
 * connect are in ConnectionSessionsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionTapTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    /**
     * Saves a loopback profile "Box" of the AI kind (OPENAI) with [apiKey], starts MainActivity, taps
     * the profile's row on the Connections page and hands the activity and its view model to [check].
     */
    private fun tapAiProfile(apiKey: String?, check: (MainActivity, ConnectionsViewModel) -> Unit) =
        tapProfile("OPENAI", "openaiApiKey" to apiKey, check = check)

    /**
     * Saves the loopback profile "Box" (id p-1) as a [type] profile with [fields] set, starts MainActivity,
     * runs [before] on the Connections page's view model and shown texts, taps the row and hands on to [check].
     */
    private fun tapProfile(type: String, vararg fields: Pair<String, Any?>, before: (ConnectionsViewModel, List<String>) -> Unit = { _, _ -> },
            check: (MainActivity, ConnectionsViewModel) -> Unit) {
        val profile = ConnectionsViewModelTest.loopbackProfile(22, false, false)
        ConnectionProfile::class.java.getField("connectionType").apply { isAccessible = true }.set(profile, type)
        for ((name, value) in fields) ConnectionProfile::class.java.getField(name).apply { isAccessible = true }.set(profile, value)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val activity = controller.get()
            val shown = DesktopPageTest.waitForTexts(activity) { "Box" in it }
            before(ViewModelProvider(activity)[ConnectionsViewModel::class.java], shown)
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

    /** A device folder's tap opens it on the Files tab (the screen's third callback: the Files page's profile). */
    @Test
    fun aDeviceFolderProfileOpensTheFilesTabWithIt() = tapProfile("SAF") { activity, _ ->
        val files = ViewModelProvider(activity)[SftpViewModel::class.java]
        DesktopPageTest.waitForTexts(activity) { files.activeSession.value == "p-1" }
        assertEquals("p-1", files.activeSession.value)
        assertEquals(ScreenRoute.Files, ViewModelProvider(activity)[ConnectionsViewModel2::class.java].selectedScreen.value)
    }

    /**
     * A signed-in email profile tapped again shows its mailbox on the Mail tab (the screen's fifth callback)
     * without signing in again (there is no mail server here: a new sign-in would fail).
     */
    @Test
    fun aConnectedEmailProfileTappedAgainShowsTheMailTab() = tapProfile("EMAIL", "emailPassword" to "secret",
        "emailServer" to "imap.example.org", "emailUsername" to "ann@example.org", "emailPort" to 993,
        before = { model, shown ->
            assertTrue(shown.toString(), "ann@example.org · imap.example.org:993" in shown)
            model.connectionStates.value = mapOf("p-1" to ConnectionState.CONNECTED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }) { activity, model ->
        val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
        DesktopPageTest.waitForTexts(activity) { screens.selectedScreen.value == ScreenRoute.Mail }
        assertEquals(ScreenRoute.Mail, screens.selectedScreen.value)
        assertEquals(ConnectionState.CONNECTED, model.connectionStates.value["p-1"])
        assertNull(model.connecting.value)
    }

    /** The Text tab's profile chip ("Box", the node that says whether it is selected). */
    private fun chip(node: SemanticsNode): SemanticsNode? =
        node.children.firstNotNullOfOrNull { chip(it) }
            ?: node.takeIf { it.config.getOrNull(SemanticsProperties.Selected) != null && "Box" in DesktopPageTest.texts(it) }
}
