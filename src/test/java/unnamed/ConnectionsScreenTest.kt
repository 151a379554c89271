package unnamed

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The Connections tab is the first commit's connections screen (ConnectionScreenKt.connectionsScreen), driven from
 * MainActivity: a group's row menu deletes the group; a profile's row menu deletes it; a
 * user@host:port typed in the quick-connect field asks for the password (the screen's password dialog) and connects.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionsScreenTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val database get() = component.databaseProvider.get() as RoomDatabase
    private val repository get() = component.profileRepository2Provider.get() as ProfileRepository2

    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    private fun withScreen(body: (MainActivity) -> Unit) {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            body(controller.get())
        } finally {
            controller.pause().stop().destroy()
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aGroupsMenuDeletesIt() {
        val sql = database.openHelper.writableDatabase
        sql.execSQL("INSERT INTO connection_groups (id, label, colorTag, sortOrder, collapsed) VALUES (?, ?, 1, 0, 0)", arrayOf<Any>("g2", "Lab"))
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p2", "g2")) }
        withScreen { activity ->
            val listed = DesktopPageTest.waitForTexts(activity) { "Lab (1)" in it }
            assertTrue(listed.toString(), "Lab (1)" in listed)
            ScreenWindows.longPress("Lab (1)")
            ScreenWindows.popupTap("Delete")
            until { runBlocking { Context2(database).findGroup("g2") } == null }
            assertNull(runBlocking { Context2(database).findGroup("g2") })
        }
    }

    @Test
    fun aProfilesMenuDeletesIt() {
        runBlocking { repository.encryptAndSave(GroupWriteTest.profile("p1", null)) }
        withScreen { activity ->
            DesktopPageTest.waitForTexts(activity) { "Box" in it }
            ScreenWindows.longPress("Box")
            ScreenWindows.popupTap("Delete")
            // the row's confirmation (FIRST_CONFIRM_TITLE), whose Delete goes ahead
            ScreenWindows.popupNode("Delete connection?", SemanticsProperties.Text) ?: throw AssertionError("no confirmation")
            ScreenWindows.waitForTexts(activity) { it.count { text -> text == "Delete" } == 1 }
            ScreenWindows.popupTap("Delete")
            until { runBlocking { repository.findProfile("p1") } == null }
            assertNull(runBlocking { repository.findProfile("p1") })
        }
    }

    @Test
    fun aQuickConnectAsksForThePasswordAndConnects() {
        LoopbackSshd.noteProviders()
        val server = LoopbackSshd.start { }
        try {
            withScreen { activity ->
                val model = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
                ScreenWindows.waitForTexts(activity) { "user@host:port" in it }
                val field = ScreenWindows.node("user@host:port", SemanticsActions.SetText)
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("alice@127.0.0.1:${server.port}"))
                ScreenWindows.waitForTexts(activity) { true }
                ScreenWindows.node("alice@127.0.0.1:${server.port}", SemanticsActions.OnImeAction)
                    .config[SemanticsActions.OnImeAction].action!!.invoke()
                val shown = ScreenWindows.waitForTexts(activity) { "Connect" in it && "Password" in it }
                assertTrue(shown.toString(), "alice@127.0.0.1" in shown)
                ScreenWindows.node("Password", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
                ScreenWindows.waitForTexts(activity) { true }
                ScreenWindows.tap(activity, "Connect")
                until { model.connectionStates.value.values.any { it == ConnectionState.CONNECTED } }
                assertNull(model.errorMessage.value)
                assertTrue(model.connectionStates.value.toString(), model.connectionStates.value.values.any { it == ConnectionState.CONNECTED })
                model.connectionStates.value.keys.forEach { model.disconnect(it) }
            }
        } finally {
            server.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }
}
