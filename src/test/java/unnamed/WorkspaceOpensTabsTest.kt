package unnamed

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import sh.haven.core.local.LocalSessionManager

/**
 * A workspace saved through the app's workspace repository (binding 86) and launched through its
 * launcher (binding 97) opens its terminal item as a tab of the Terminal view model, which hears
 * the launch on the UI bus; the tab runs the item's local profile's shell.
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
}
