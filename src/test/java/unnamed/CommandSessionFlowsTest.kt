package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomDatabase
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.core.local.LocalSessionManager

/**
 * A local shell tab's own flows: a program that turns on mouse reports, bracketed paste and the
 * alternate screen and then asks for a sudo password flips the tab's mode flows and publishes the
 * prompt line; a line typed through the tab's [CommandSession.sendBytes] answers it, the prompt
 * goes, and the program turning the modes off flips them back.
 */
@RunWith(RobolectricTestRunner::class)
class CommandSessionFlowsTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun model(): TerminalViewModel {
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!check() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(what, check())
    }

    @Test
    fun modeEscapesAndASudoPromptReachTheTabsFlows() {
        // The prompt starts a line of its own: the shell's own prompt may stand before the output.
        val command = "printf '\\r\\n\\033[?1000h\\033[?2004h\\033[?1049h[sudo] password for alice: '; read answer; " +
            "printf '\\033[?1000l\\033[?2004l\\033[?1049l\\r\\ngot %s\\r\\n' \"\$answer\"; sleep 30"
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, command, profile.id))
        val model = model()
        runBlocking { model.addLocalTabForProfile(profile.id) }
        val tab = model.sessionsFlow.value.single()
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            waitFor("prompt published") { tab.promptFlow.value != null }
            assertEquals("[sudo] password for alice:", tab.promptFlow.value)
            assertEquals(true, tab.mouseModeFlow.value)
            assertEquals(true, tab.bracketedPasteFlow.value)
            assertEquals(true, tab.alternateScreenFlow.value)

            tab.sendBytes.invoke("hunter\n".toByteArray())
            // The alternate screen's flow is the last one each chunk refreshes.
            waitFor(tab.emulator.snapshotLineTexts.toString()) {
                !tab.alternateScreenFlow.value && tab.promptFlow.value == null &&
                    tab.emulator.snapshotLineTexts.any { it.contains("got hunter") }
            }
            assertEquals(false, tab.mouseModeFlow.value)
            assertEquals(false, tab.bracketedPasteFlow.value)
        } finally {
            sessions.removeSession(tab.sessionId)
        }
    }
}
