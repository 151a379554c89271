package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import com.sun.jna.NativeLibrary
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import sh.haven.app.MainActivity
import sh.haven.rdp.RdpClientTest
import sh.haven.spice.SpiceClientTest

/**
 * A tap on a saved remote-desktop profile's row on the Connections page connects it through the first
 * commit's flow for its kind and shows its session on the Desktop page: a VNC profile
 * (ConnectionsTaskContinuation: the test's Xvnc, its root window painted red, drawn on the page; directly
 * and through its SSH host's forward), an RDP
 * profile (TunnelSessionCoroutine.connectRdp: the rdp_transport stand-in's frame, its touches let go by the
 * session screen), a SPICE profile (the desktop's saved-profile open, OpenRemoteDesktop on the UI bus: the
 * spice_transport stand-in's frame) and a GL.iNet KVM profile (ConnectionsViewModelActions kind 0: a
 * loopback stand-in of the device's HTTPS API, its snapshot).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConnectionKindsTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    /** A saved profile labelled [label] of [type], with [fields] set on it. */
    private fun save(label: String, type: String, vararg fields: Pair<String, Any?>) {
        val profile = ConnectionProfile(label, "127.0.0.1", 0, "admin", type)
        for ((name, value) in fields) ConnectionProfile::class.java.getField(name).apply { isAccessible = true }.set(profile, value)
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).encryptAndSave(profile) }
    }

    /** MainActivity with its Connections page showing [label]'s row, tapped. */
    private fun tapRow(label: String): ActivityController<MainActivity> {
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        DesktopPageTest.waitForTexts(activity) { label in it }
        val row = DesktopPageTest.clickable(DesktopPageTest.root(activity), label)
        assertNotNull(row)
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        return controller
    }

    /** Runs frames until [done] holds; a host key put to the user is accepted. */
    private fun until(done: () -> Boolean) {
        val prompter = component.hostKeyPrompterProvider.get() as HostKeyPrompter
        for (i in 0 until 1500) {
            if (done()) return
            if (prompter.pending.value != null) prompter.respond(true)
            if (i % 50 == 0) DesktopPageTest.rearmFrames()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    private fun close(controller: ActivityController<MainActivity>) {
        val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
        desktops.tabs.value.forEach { desktops.closeTab(it.id) }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Whether the window's middle column holds a red pixel. */
    private fun redColumn(controller: ActivityController<MainActivity>): Boolean {
        val view = controller.get().window.decorView
        val shot = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        return (0 until shot.height).any { shot.getPixel(shot.width / 2, it) == Color.RED }
    }

    /**
     * Taps the saved VNC profile of [server] (its root window painted red), with [fields] set on it; the shown tab
     * when its frame was drawn on the Desktop page, else null.
     */
    private fun tappedVncShown(server: DesktopViewModelTest, vararg fields: Pair<String, Any?>): VncConfig? {
        DesktopPageTest.paintRoot(server.port, "red")
        save("Xvnc", "VNC", "vncPort" to server.port, "vncPassword" to "none", *fields)
        val controller = tapRow("Xvnc")
        val screens = ViewModelProvider(controller.get())[ConnectionsViewModel2::class.java]
        val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
        var drawn = false
        until {
            val tab = desktops.tabs.value.singleOrNull()
            drawn = tab != null && tab.frame.value != null && redColumn(controller)
            drawn && screens.selectedScreen.value == ScreenRoute.Desktop
        }
        val tab = desktops.tabs.value.singleOrNull() as VncConfig?
        close(controller)
        return tab.takeIf { drawn && screens.selectedScreen.value == ScreenRoute.Desktop }
    }

    @Test
    fun aTappedVncProfileShowsItsDesktopsFrameOnTheDesktopPage() {
        val server = DesktopViewModelTest()
        server.startXvnc()
        try {
            assertNotNull(tappedVncShown(server))
        } finally {
            server.stop()
        }
    }

    /** A tapped VNC profile's connected desktop is among the open sessions an agent lists (list_sessions, start binding 85). */
    @Test
    fun aTappedVncProfilesDesktopIsListedAmongTheOpenSessions() {
        val server = DesktopViewModelTest()
        server.startXvnc()
        save("Xvnc", "VNC", "vncPort" to server.port, "vncPassword" to "none")
        val controller = tapRow("Xvnc")
        val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
        try {
            until { desktops.tabs.value.singleOrNull()?.connected?.value == true }
            val profileId = desktops.tabs.value.single().profileId
            val tools = JsonParser(setOf(component.sessionJsonHandlerProvider.get() as McpToolProvider), RuntimeEnvironment.getApplication())
            val listed = JSONObject(runBlocking { tools.callTool("list_sessions", JSONObject()) }.content).getJSONArray("sessions")
            val desktop = (0 until listed.length()).map { listed.getJSONObject(it) }.single { it.getString("profileId") == profileId }
            assertEquals("CONNECTED", desktop.getString("status"))
        } finally {
            close(controller)
            server.stop()
        }
    }

    /** A saved VNC profile's failed session (its port closed): Retry on the Desktop page, the server up, shows its frame there. */
    @Test
    fun aFailedVncProfilesRetryOnTheDesktopPageShowsTheStartedServersFrame() {
        val server = DesktopViewModelTest()
        val port = java.net.ServerSocket(0).use { it.localPort }
        save("Xvnc", "VNC", "vncPort" to port, "vncPassword" to "none")
        val controller = tapRow("Xvnc")
        val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
        try {
            until { DesktopPageTest.clickable(DesktopPageTest.root(controller.get()), "Retry") != null }
            server.startXvnc(at = port)
            DesktopPageTest.paintRoot(port, "red")
            DesktopPageTest.clickable(DesktopPageTest.root(controller.get()), "Retry")!!.config[SemanticsActions.OnClick].action!!.invoke()
            until { desktops.tabs.value.singleOrNull()?.frame?.value != null && redColumn(controller) }
            assertTrue(redColumn(controller))
        } finally {
            close(controller)
            server.stop()
        }
    }

    /** A VNC profile forwarded through its SSH host (MINA sshd): the host connects, the frame comes through its forward. */
    @Test
    fun aTappedVncProfileThroughItsSshHostShowsItsDesktop() {
        LoopbackSshd.noteProviders()
        val sshd = LoopbackSshd.start { forwardingFilter = AcceptAllForwardingFilter.INSTANCE }
        val server = DesktopViewModelTest()
        server.startXvnc()
        try {
            runBlocking {
                (component.profileRepository2Provider.get() as ProfileRepository2)
                    .encryptAndSave(ConnectionsViewModelTest.loopbackProfile(sshd.port, false, false))
            }
            val tab = tappedVncShown(server, "vncSshForward" to true, "vncSshProfileId" to "p-1")
            assertNotNull(tab)
            assertTrue(tab!!.sshForward)
            assertNotNull((component.liveClientRegistryProvider.get() as LiveClientRegistry).findSession("p-1"))
        } finally {
            runBlocking { (component.liveClientRegistryProvider.get() as LiveClientRegistry).disconnect("p-1") }
            server.stop()
            sshd.stop(true)
            LoopbackSshd.restoreProviders()
        }
    }

    @Test
    fun aTappedRdpProfileOpensItsSessionOnTheDesktopPage() {
        RdpClientTest.buildStandIn()
        val inputs = NativeLibrary.getInstance(File("target/native/librdp_transport.so").absolutePath).getFunction("rdp_stub_input_count")
        val before = inputs.invokeLong(arrayOf())
        save("Rdp", "RDP", "rdpPort" to 3389, "rdpUsername" to "user", "rdpPassword" to "secret")
        val controller = tapRow("Rdp")
        val screens = ViewModelProvider(controller.get())[ConnectionsViewModel2::class.java]
        val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
        until {
            screens.selectedScreen.value == ScreenRoute.Desktop &&
                (desktops.tabs.value.singleOrNull() as? RdpConnectionState)?._frame?.value != null
        }
        // The session screen, shown with touch input off, lets go of the session's touches (MainActionRunner kind 12).
        until { inputs.invokeLong(arrayOf()) > before }
        val tab = desktops.tabs.value.singleOrNull() as RdpConnectionState?
        val page = screens.selectedScreen.value
        val released = inputs.invokeLong(arrayOf()) > before
        close(controller)
        assertEquals(ScreenRoute.Desktop, page)
        assertEquals(true, tab!!._connected.value)
        assertEquals(1920, (tab._frame.value as Bitmap).width)
        assertEquals("user", tab.session.username)
        assertTrue(released)
    }

    @Test
    fun aTappedSpiceProfileOpensItsSessionOnTheDesktopPage() {
        SpiceClientTest.buildStandIn()
        save("Spice", "SPICE", "spicePort" to 5930, "spicePassword" to "secret")
        val controller = tapRow("Spice")
        val screens = ViewModelProvider(controller.get())[ConnectionsViewModel2::class.java]
        val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
        until { screens.selectedScreen.value == ScreenRoute.Desktop && desktops.tabs.value.singleOrNull()?.frame?.value != null }
        val tab = desktops.tabs.value.singleOrNull()
        val page = screens.selectedScreen.value
        close(controller)
        assertEquals(ScreenRoute.Desktop, page)
        assertEquals(1024, (tab!!.frame.value as Bitmap).width)
    }

    @Test
    fun aTappedGlkvmProfileOpensItsDeviceOnTheDesktopPage() {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(TlsCertificateManager(RuntimeEnvironment.getApplication()).loadOrCreateLeafStore(), TlsCertificateManager.KEYSTORE_PASSWORD)
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        server.createContext("/api/auth/login") { reply(it, """{"ok":true,"result":{"token":"tok1"}}""".toByteArray()) }
        server.createContext("/streamer/snapshot") { reply(it, jpeg.toByteArray()) }
        server.start()
        try {
            save("Kvm", "GLKVM", "glkvmPort" to server.address.port, "glkvmPassword" to "pw")
            val controller = tapRow("Kvm")
            val screens = ViewModelProvider(controller.get())[ConnectionsViewModel2::class.java]
            val desktops = ViewModelProvider(controller.get())[DesktopViewModel::class.java]
            until { screens.selectedScreen.value == ScreenRoute.Desktop && desktops.tabs.value.singleOrNull()?.frame?.value != null }
            val tab = desktops.tabs.value.singleOrNull()
            val page = screens.selectedScreen.value
            close(controller)
            assertEquals(ScreenRoute.Desktop, page)
            assertEquals(320, (tab!!.frame.value as Bitmap).width)
        } finally {
            server.stop(0)
        }
    }

    private fun reply(exchange: HttpExchange, body: ByteArray) {
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
        exchange.close()
    }
}
