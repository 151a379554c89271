package unnamed

import android.app.Notification
import android.app.NotificationManager
import androidx.lifecycle.ViewModelProvider
import androidx.room.RoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sh.haven.app.MainActivity
import sh.haven.core.local.LocalSessionManager

/**
 * A local shell tab's start brings up the guests' notify bridge: a process in the shell that writes a
 * message to the haven-notify socket (a Unix socket file under the tests: LocalSocketShadows) has it posted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadows.ShadowLocalServerSocket::class, LocalSocketShadows.ShadowLocalSocket::class])
class GuestNotifyBridgeTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun aMessageAGuestWritesToTheNotifySocketIsPosted() {
        val app = RuntimeEnvironment.getApplication()
        val send = "perl -MIO::Socket::UNIX -e '\$s = IO::Socket::UNIX->new(Peer => \$ARGV[0]) or die; " +
            "print \$s \"Build finished\\nmake exited with 0\\n\"; shutdown(\$s, 1); print <\$s>' " +
            LocalSocketShadows.pathOf("haven-notify")
        val profile = ConnectionProfile("Guest", "localhost", 0, "", "LOCAL")
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        (component.databaseProvider.get() as RoomDatabase).openHelper.writableDatabase.execSQL(
            "UPDATE connection_profiles SET localShellMode = ?, localShellCommand = ? WHERE id = ?",
            arrayOf<Any>(LocalShellMode.ANDROID_SHELL.name, send, profile.id))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val model = ViewModelProvider(controller.get())[TerminalViewModel::class.java]
        val sessions = component.localSessionManagerProvider.get() as LocalSessionManager
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        try {
            runBlocking { model.addLocalTabForProfile(profile.id) }
            fun posted() = notifications.allNotifications.firstOrNull { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Build finished" }
            val deadline = System.currentTimeMillis() + 20_000
            while (posted() == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
            assertEquals("make exited with 0", posted()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        } finally {
            sessions.sessions.value.keys.forEach { sessions.removeSession(it) }
            (component.notifyServerControllerProvider.get() as NotifyServerController).server?.stop()
            controller.pause().stop().destroy()
        }
    }
}
