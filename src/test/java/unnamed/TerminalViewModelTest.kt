package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomDatabase
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.core.local.LocalSessionManager

/**
 * The Terminal tab's view model from the view-model factory: a local profile's tab opens on a
 * PTY shell whose output reaches the tab's terminal emulator, kept in the live tabs store until
 * its session closes; a Shizuku tab, with no Shizuku
 * service running, opens no tab and reports why; a plain shell opened on a connected SSH session
 * (MINA sshd on 127.0.0.1) prints into its tab's emulator.
 */
@RunWith(RobolectricTestRunner::class)
class TerminalViewModelTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun model(): TerminalViewModel {
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel
    }

    /** A saved local profile of [mode] whose shell runs [command] at start. */
    private fun localProfile(mode: LocalShellMode, command: String): String {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(mode.name, command, profile.id))
        return profile.id
    }

    @Test
    fun localTabRunsTheProfilesShellIntoItsEmulator() {
        val profileId = localProfile(LocalShellMode.ANDROID_SHELL, "echo tab-\$((6*7))")
        val model = model()
        runBlocking { model.addLocalTabForProfile(profileId) }

        assertNull(model.errorMessageFlow.value)
        val tab = model.sessionsFlow.value.single()
        assertEquals(profileId, tab.profileId)
        assertEquals("Shell", tab.name)
        assertEquals(0, model.currentIndex.value)
        assertEquals(false, model.fullscreenFlow.value)
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        val store = component.terminalSessionStoreProvider.get() as TerminalSessionStore
        try {
            val deadline = System.currentTimeMillis() + 20_000
            while (tab.emulator.snapshotLineTexts.none { it.contains("tab-42") } && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue(tab.emulator.snapshotLineTexts.toString(), tab.emulator.snapshotLineTexts.any { it.contains("tab-42") })
            assertSame(tab.emulator, store.getSession(tab.id).emulator)
        } finally {
            sessions.removeSession(tab.sessionId)
        }
        // The closed session's tab leaves the view model and the live tabs store.
        runBlocking { model.withSessionLock() }
        assertTrue(model.sessionsFlow.value.isEmpty())
        assertNull(store.getSession(tab.id))
    }

    @Test
    fun shizukuTabWithoutTheServiceOpensNothingAndSaysWhy() {
        val profileId = localProfile(LocalShellMode.SHIZUKU, "true")
        val model = model()
        runBlocking { model.addLocalTabForProfile(profileId) }

        assertTrue(model.sessionsFlow.value.isEmpty())
        assertEquals("Could not open the local shell: Shizuku is not running or not permitted", model.errorMessageFlow.value)
        assertEquals(false, model.fullscreenFlow.value)
    }

    @Test
    fun plainShellOnAnSshSessionPrintsIntoItsTab() {
        val server = LoopbackSshd.start { shellFactory = org.apache.sshd.server.shell.ShellFactory { SshClientTest.LineEchoShell() } }
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        try {
            val connecting = Thread {
                runBlocking { live.connect("p-ssh", ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"))) }
            }.apply { start() }
            // The new host key is accepted when asked.
            while (connecting.isAlive) {
                if (prompter.pending.value != null) prompter.respond(true)
                Thread.sleep(20)
            }
            val sessionId = live.sessions.value.values.single { it.profileId == "p-ssh" }.id
            val model = model()
            runBlocking { TerminalTabAction(2, model, sessionId).invoke() }

            assertNull(model.errorMessageFlow.value)
            assertEquals(false, model.fullscreenFlow.value)
            val tab = model.sessionsFlow.value.single()
            assertEquals(sessionId, tab.sessionId)
            live.write(sessionId, "hello\n")
            val deadline = System.currentTimeMillis() + 20_000
            while (tab.emulator.snapshotLineTexts.none { it.contains("> hello") } && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue(tab.emulator.snapshotLineTexts.toString(), tab.emulator.snapshotLineTexts.any { it.contains("> hello") })
        } finally {
            runBlocking { live.disconnect("p-ssh") }
            server.stop(true)
        }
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
