package unnamed

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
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
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager

/**
 * A workspace saved through the app's workspace repository (binding 86) and launched through its
 * launcher (binding 97) opens its terminal item as a tab of the Terminal view model, which hears
 * the launch on the UI bus; the tab runs the item's local profile's shell. A window opened for a workspace
 * (its launcher shortcut's extra) opens an SSH item without a session name on its profile's remembered session
 * (the name pinned onto the item), not on the profile's connection group.
 */
@RunWith(RobolectricTestRunner::class)
class WorkspaceOpensTabsTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    private fun model(): TerminalViewModel {
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel
    }

    @Test
    fun launchedWorkspaceOpensItsTerminalItemAsATab() {
        val profile = ConnectionProfile("Shell", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, "echo ws-\$((6*7))", profile.id))
        val paths = component.pathRepositoryProvider.get() as PathRepository
        val workspace = runBlocking {
            paths.saveWorkspace("Dev", listOf(WorkspaceItem("x", "draft", ItemKind.TERMINAL, profile.id, null, null, 0)))
        }
        val model = model()
        val launcher = component.pathCheckerProvider.get() as PathChecker

        assertEquals(1, runBlocking { launcher.launch(workspace.id) })
        val deadline = System.currentTimeMillis() + 20_000
        while (model.sessionsFlow.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val tab = model.sessionsFlow.value.single()
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            assertEquals(profile.id, tab.profileId)
            while (tab.emulator.snapshotLineTexts.none { it.contains("ws-42") } && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue(tab.emulator.snapshotLineTexts.toString(), tab.emulator.snapshotLineTexts.any { it.contains("ws-42") })
        } finally {
            sessions.removeSession(tab.sessionId)
        }
    }

    @Test
    fun aWorkspacesUnnamedSshItemTakesItsProfilesRememberedSessionName() {
        val server = LoopbackSshd.start { shellFactory = ShellFactory { SshClientTest.LineEchoShell("ready ") } }
        val profile = ConnectionProfile("p-ws", "Box", "127.0.0.1", server.port, "alice", "secret", null,
            null, false, null, null, null, null, 0, null, null, null, null, false, null, null, false, false, 0,
            null, null, null, null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
            null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false, null, false,
            null, null, null, null, null, null, null, false, null, false, null, 0, null,
            1.inv() and 0x8.inv() and 0x20.inv() and 0x10000000.inv() and 0x20000000.inv() and 0x8000000.inv(), -1, -1, -1)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
        // The profile sits in a connection group and remembers the session it was last attached to.
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET groupId = ?, lastSessionName = ? WHERE id = ?", arrayOf<Any>("g-work", "build", profile.id))
        val paths = component.pathRepositoryProvider.get() as PathRepository
        val workspace = runBlocking {
            paths.saveWorkspace("Ops", listOf(WorkspaceItem("s", "draft", ItemKind.TERMINAL, profile.id, null, null, 0)))
        }
        val open = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_WORKSPACE_ID, workspace.id)
        val controller = Robolectric.buildActivity(MainActivity::class.java, open).setup()
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        val model = ViewModelProvider(controller.get())[TerminalViewModel::class.java]
        val live = component.liveClientRegistryProvider.get() as LiveClientRegistry
        try {
            val deadline = System.currentTimeMillis() + 20_000
            while (model.sessionsFlow.value.isEmpty() && System.currentTimeMillis() < deadline) {
                if (prompter.pending.value != null) prompter.respond(true)
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(listOf(profile.id), model.sessionsFlow.value.map { it.profileId })
            // The launch pins the name it gave the item onto the saved workspace, for the next launch to reopen.
            var pinned: String? = null
            while (pinned == null && System.currentTimeMillis() < deadline) {
                pinned = runBlocking { paths.itemsOf(workspace.id) }.single().sessionName
                Thread.sleep(20)
            }
            assertEquals("build", pinned)
        } finally {
            model.sessionsFlow.value.forEach { live.remove(it.sessionId) }
            controller.pause().stop().destroy()
            server.stop(true)
        }
    }

    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
