package unnamed

import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.room.RoomDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.shell.ShellFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import sh.haven.app.MainActivity
import java.util.concurrent.TimeUnit

/**
 * The Terminal page's key bar: its Sudo key types the tab's profile's stored password (once the user allows the
 * window's biometric prompt) into the session, which stays open; with none stored the screen says so. With a tab
 * open the main looper goes idle between frames.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalKeyBarTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun theSudoKeyTypesTheStoredPasswordAndTheSessionStaysOpen() {
        val server = LoopbackSshd.start { shellFactory = ShellFactory { SshClientTest.LineEchoShell("[sudo] password for alice: ") } }
        // Sudo put on the key bar's first row, as the Settings tab's keyboard layout editor stores it.
        val settings = component.appSettingsStoreProvider.get() as AppSettingsStore
        layout(settings, ConfigHolder2(listOf((KeyItem.ROW1_KEYS + KeyItem.SUDO).map { KeyItemEntry(it) }, KeyItem.ROW2_KEYS.map { KeyItemEntry(it) })))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = TerminalScreenTest()
        val model = screen.terminalPage(activity)
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            screen.openSshTab(model, server)
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { "[sudo] password" in it } }
            val session = model.sessionsFlow.value.single()
            // The user allows the biometric prompt the window puts up for the unlock.
            sudo(activity)
            val answered = DesktopPageTest.waitForTexts(activity) { texts ->
                if (ShadowBiometricPrompt.getCurrentPrompt() != null) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                texts.any { it.trim() == "> secret" }
            }
            assertTrue(answered.toString(), answered.any { it.trim() == "> secret" })
            // With no password stored for the profile: nothing is typed, the screen says so.
            (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
                "UPDATE connection_profiles SET sshPassword = NULL WHERE id = ?", arrayOf<Any>(session.profileId))
            sudo(activity)
            DesktopPageTest.waitForTexts(activity) { ShadowToast.getTextOfLatestToast()?.contains("No sudo password stored") == true }
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("No sudo password stored for Box"))
            assertEquals(listOf(session), model.sessionsFlow.value)
            assertTrue(live.find(session.sessionId) != null)
        } finally {
            layout(settings, ConfigHolder2(listOf(KeyItem.ROW1_KEYS.map { KeyItemEntry(it) }, KeyItem.ROW2_KEYS.map { KeyItemEntry(it) })))
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop(true)
        }
    }

    @Test
    fun withAnSshTabOpenTheMainLooperGoesIdleBetweenFrames() {
        val server = LoopbackSshd.start { shellFactory = ShellFactory { SshClientTest.LineEchoShell("ready ") } }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val screen = TerminalScreenTest()
        val model = screen.terminalPage(activity)
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            screen.openSshTab(model, server)
            DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim() == "ready" } && "Paste" in texts }
            // Frames run as the clock moves on (a frame asking for the next then keeps the looper from idling, not
            // the test from ending); once nothing is left to recompose, no task is due within the next frames.
            ShadowChoreographer.setPaused(true)
            var idle = false
            for (i in 0 until 200) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                val next = ShadowLooper.shadowMainLooper().nextScheduledTaskTime.toMillis()
                idle = next == 0L || next - SystemClock.uptimeMillis() > 100
                if (idle) break
            }
            assertTrue("the main looper has a task due every frame", idle)
        } finally {
            ShadowChoreographer.setPaused(false)
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            controller.pause().stop().destroy()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            server.stop(true)
        }
    }

    private fun layout(settings: AppSettingsStore, rows: ConfigHolder2) {
        runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { c -> settings.saveSnippetLayout(rows, c) } }
    }

    private fun sudo(activity: MainActivity) {
        DesktopPageTest.clickable(DesktopPageTest.root(activity), "Sudo")!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun noteProviders() = LoopbackSshd.noteProviders()

        @JvmStatic
        @AfterClass
        fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
