package unnamed

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A saved SSH profile opened in the Terminal tab's view model (from the view-model factory): dialed
 * against MINA sshd on 127.0.0.1, its host key accepted, it opens a tab whose emulator shows what
 * the shell echoes; a refused host key opens no tab, leaves no session and says why; a profile whose
 * session manager already keeps sessions on the server offers them (and a new name) instead of a tab.
 */
@RunWith(RobolectricTestRunner::class)
class AddSshTabContinuationTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
    private val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter

    private fun model(): TerminalViewModel {
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel
    }

    /** A saved SSH profile "Box" for alice (password "secret") on [server], its shell run under [sessionManager]. */
    private fun profile(server: SshServer, sessionManager: String? = null): String {
        val profile = ConnectionProfile("p-tab", "Box", "127.0.0.1", server.port, "alice", "secret", null,
            null, false, null, null, null, null, 0, null, null, null, null, false, null, sessionManager, false, false, 0,
            null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
            null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
            null, null, null, null, null, null, null, false, null, false, null, 0, null,
            1.inv() and 0x8.inv() and 0x20.inv() and 0x10000000.inv() and 0x20000000.inv() and
                (if (sessionManager != null) 0x8000000.inv() else -1), -1, -1, -1)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
        return profile.id
    }

    /** Opens [profileId]'s tab, answering the host-key question with [accept]. */
    private fun open(model: TerminalViewModel, profileId: String, accept: Boolean) {
        val opening = Thread { runBlocking { model.addSshTabForProfile(profileId) } }.apply { start() }
        while (opening.isAlive) {
            if (prompter.pending.value != null) prompter.respond(accept)
            Thread.sleep(20)
        }
    }

    @Test
    fun savedProfileOpensATabWhoseEmulatorShowsTheShell() {
        val server = LoopbackSshd.start { shellFactory = org.apache.sshd.server.shell.ShellFactory { SshClientTest.LineEchoShell() } }
        val model = model()
        try {
            open(model, profile(server), true)

            assertNull(model.errorMessageFlow.value)
            assertEquals(false, model.fullscreenFlow.value)
            val tab = model.sessionsFlow.value.single()
            assertEquals("p-tab", tab.profileId)
            assertEquals("Box", tab.name)
            live.write(tab.sessionId, "hello\n")
            val deadline = System.currentTimeMillis() + 20_000
            while (tab.emulator.snapshotLineTexts.none { it.contains("> hello") } && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue(tab.emulator.snapshotLineTexts.toString(), tab.emulator.snapshotLineTexts.any { it.contains("> hello") })
        } finally {
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            server.stop(true)
        }
    }

    @Test
    fun refusedHostKeyOpensNoTabAndSaysWhy() {
        val server = LoopbackSshd.start { }
        try {
            val model = model()
            open(model, profile(server), false)

            assertTrue(model.sessionsFlow.value.isEmpty())
            assertTrue(live.listSessions("p-tab").isEmpty())
            assertEquals("Host key for 127.0.0.1:${server.port} is not trusted", model.errorMessageFlow.value)
            assertEquals(false, model.fullscreenFlow.value)
        } finally {
            server.stop(true)
        }
    }

    @Test
    fun sessionManagerWithSessionsOnTheServerOffersThemInsteadOfATab() {
        // The server's session manager already keeps "Box" and "work".
        val server = LoopbackSshd.start {
            val list = "printf 'Box\\nwork\\n'"
            commandFactory = org.apache.sshd.server.command.CommandFactory { channel, _ ->
                org.apache.sshd.server.shell.ProcessShellFactory(list, "/bin/sh", "-c", list).createShell(channel)
            }
        }
        val model = model()
        try {
            open(model, profile(server, "TMUX"), true)

            assertTrue(model.sessionsFlow.value.isEmpty())
            assertNull(model.errorMessageFlow.value)
            assertEquals(false, model.fullscreenFlow.value)
            val picker = model.pendingSnippetFlow.value!!
            assertEquals(listOf("Box", "work"), picker.sessions)
            assertEquals("Box-2", picker.suggestedName)
            assertEquals(ConnectionState9.CONNECTED, live.getRecord(picker.command)?.state)
        } finally {
            live.listSessions("p-tab").forEach { live.remove(it.sessionId) }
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
