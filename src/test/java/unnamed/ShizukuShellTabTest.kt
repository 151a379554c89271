package unnamed

import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.room.RoomDatabase
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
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
import org.robolectric.annotation.Config
import rikka.shizuku.Shizuku
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager
import sh.haven.core.local.ShizukuPtyUserService
import sh.haven.core.local.ShizukuServerStub
import sh.haven.core.local.ShizukuSocketPairShadow

/**
 * A Shizuku shell tab with the Shizuku service running (its stand-in hands the app its binder):
 * the tab's session binds the Shizuku PTY user service through the Shizuku API and its shell's PTY
 * is opened there; a command typed into the tab runs in that shell and its output comes back over
 * the socket pair the service hands the app (made by libc under Robolectric: ShizukuSocketPairShadow).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShizukuSocketPairShadow::class])
class ShizukuShellTabTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun shizukuTabOpensItsShellInTheUserService() {
        val app = RuntimeEnvironment.getApplication()
        Shizuku.onBinderReceived(ShizukuServerStub(app), app.packageName)
        val profile = ConnectionProfile("Shizuku", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ? WHERE id = ?", arrayOf<Any>("SHIZUKU", profile.id))
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        val model = (factory.hiltViewModelMap[TerminalViewModel::class.java] as Provider<Any>).get() as TerminalViewModel
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        var sessionId: String? = null
        try {
            runBlocking { model.addLocalTabForProfile(profile.id) }
            assertNull(model.errorMessageFlow.value)
            val tab = model.sessionsFlow.value.single()
            sessionId = tab.sessionId
            assertEquals(LocalShellMode.SHIZUKU, sessions.sessions.value[tab.sessionId]!!.mode)
            // The user service's binding is answered on the main looper.
            val deadline = System.currentTimeMillis() + 20_000
            val pty = sessions.sessions.value[tab.sessionId]!!.pty!!
            while (pty.descriptor == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            // The shell's PTY was opened by the user service that the Shizuku API bound.
            assertTrue(sessions.shizukuLauncher.client.service is ShizukuPtyUserService)
            assertNotNull(pty.descriptor)
            // A command typed into the tab runs in that shell and its output comes back.
            val output = StringBuffer()
            sessions.reattachTerminalSession(tab.sessionId, object : TriFunction {
                override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
                    output.append(String(first as ByteArray, second as Int, third as Int))
                    return null
                }
            })
            pty.write("echo shizuku-\$((6*7))\n".toByteArray())
            while (!output.contains("shizuku-42") && System.currentTimeMillis() < deadline + 10_000) {
                Thread.sleep(50)
            }
            assertTrue(output.toString(), output.contains("shizuku-42"))
        } finally {
            sessionId?.let { sessions.removeSession(it) }
            Shizuku.onBinderReceived(null, app.packageName)
        }
    }

    @Test
    fun aShizukuQuickConnectOpensATabWhoseTypedCommandAnswers() {
        val app = RuntimeEnvironment.getApplication()
        Shizuku.onBinderReceived(ShizukuServerStub(app), app.packageName)
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        try {
            ScreenWindows.waitForTexts(activity) { "user@host:port" in it }
            ScreenWindows.node("user@host:port", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!
                .invoke(AnnotatedString("shizuku"))
            ScreenWindows.waitForTexts(activity) { true }
            ScreenWindows.node("shizuku", SemanticsActions.OnImeAction).config[SemanticsActions.OnImeAction].action!!.invoke()
            // The Terminal page shows the quick connect's tab; keys typed there reach its shell in the user service.
            // Keys are typed once the shell's prompt shows (typed earlier, the answer follows the prompt on its line).
            DesktopPageTest.waitForTexts(activity) { "Shizuku Shell" in it && sessions.sessions.value.values.any { s -> s.pty?.descriptor != null }
                && it.any { line -> line.trim().let { t -> t.endsWith("#") || t.endsWith("$") } } }
            val view = MacroPresetContentTest.root(activity.window.decorView) as View
            view.requestFocus()
            for (event in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("echo quick-\$((6*7))\n".toCharArray())) {
                activity.dispatchKeyEvent(event)
            }
            val shown = DesktopPageTest.waitForTexts(activity) { texts -> texts.any { it.trim() == "quick-42" } }
            assertTrue(shown.toString(), shown.any { it.trim() == "quick-42" })
            assertEquals(LocalShellMode.SHIZUKU, sessions.sessions.value.values.single().mode)
        } finally {
            sessions.sessions.value.keys.forEach { sessions.removeSession(it) }
            controller.pause().stop().destroy()
            Shizuku.onBinderReceived(null, app.packageName)
        }
    }
}
