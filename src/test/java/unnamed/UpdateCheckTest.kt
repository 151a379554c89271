package unnamed

import android.app.Notification
import android.app.NotificationManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update check (FileLoader, binding 124) against a release feed served on 127.0.0.1, run by
 * UpdateNotifier (binding 142): a newer release is posted as a notification, the same version is not.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var tag = ""
    private lateinit var loader: FileLoader
    private lateinit var notifier: UpdateNotifier

    @Before
    fun start() {
        server.createContext("/repos/owner/app/releases/latest") { ex ->
            val body = """{"tag_name":"$tag","html_url":"http://127.0.0.1/rel/$tag","body":"notes","assets":[]}"""
                .toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.5.0"
        loader = FileLoader(app, null, "http://127.0.0.1:${server.address.port}")
        notifier = UpdateNotifier(app) { loader }
    }

    @After
    fun stop() = server.stop(0)

    private fun check() = notifier.checkAndNotify("https://api.github.com/repos/owner/app/releases/latest")

    private fun posted() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .allNotifications

    @Test
    fun newerReleaseIsOfferedAndTheSameVersionIsNot() {
        tag = "v1.5"
        assertEquals(UpdateUpToDate("1.5.0"), check())
        assertEquals(UpdateUpToDate("1.5.0"), loader.state.value)
        assertEquals(0, posted().size)

        tag = "v1.5.1"
        val update = check() as AvailableUpdate
        assertEquals("1.5.1", update.version)
        assertEquals("notes", update.releaseNotes)
        assertEquals(update, loader.state.value)
        val notification = posted().single()
        assertEquals("Version 1.5.1 is available", notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
