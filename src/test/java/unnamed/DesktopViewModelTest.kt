package unnamed

import android.graphics.Bitmap
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import sh.haven.app.HavenApp
import sh.haven.rdp.RdpClientTest
import sh.haven.spice.SpiceClientTest

/**
 * The desktop view model, built by the view-model factory, opens a VNC tab on Debian's Xvnc (tigervnc-standalone-server),
 * started here on 127.0.0.1 without authentication (a refused connect leaves an error tab), and RDP
 * and SPICE tabs through their bindings and the native stand-ins (stubs/native).
 */
@RunWith(RobolectricTestRunner::class)
class DesktopViewModelTest {
    private var xvnc: Process? = null
    var port = 0
    private val context = RuntimeEnvironment.getApplication()

    /** With [password], Xvnc asks for VNC authentication against a vncpasswd-made file; it listens on [at] (a free port). */
    fun startXvnc(password: String? = null, at: Int = ServerSocket(0).use { it.localPort }) {
        port = at
        var display = 60
        while (File("/tmp/.X11-unix/X$display").exists() || File("/tmp/.X$display-lock").exists()) display++
        val security = if (password == null) listOf("-SecurityTypes", "None") else {
            val file = File("target/xvnc-vm.passwd")
            val maker = ProcessBuilder("vncpasswd", "-f").redirectOutput(file).start()
            maker.outputStream.use { it.write("$password\n".toByteArray()) }
            maker.waitFor()
            listOf("-SecurityTypes", "VncAuth", "-PasswordFile", file.absolutePath)
        }
        val xvnc = ProcessBuilder(
            listOf("Xvnc", ":$display", "-rfbport", "$port", "-interface", "127.0.0.1", "-nolisten", "tcp") +
                security + listOf("-geometry", "320x240", "-depth", "24"),
        ).redirectErrorStream(true).redirectOutput(File("target/xvnc-vm.log")).start()
        this.xvnc = xvnc
        repeat(100) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return
            Thread.sleep(100)
        }
        throw AssertionError("Xvnc did not listen on $port")
    }

    @After
    fun stop() {
        xvnc?.destroy()
        xvnc?.waitFor()
    }

    /** The desktop tab's view model as the view-model factory builds it over the start graph. */
    private fun viewModel(): DesktopViewModel {
        val component = (context as HavenApp).generatedComponent() as HavenAppComponent
        val factory = ViewModelBuilderImpl(component, null)
            .savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelBuilderImpl.Component
        @Suppress("UNCHECKED_CAST")
        return (factory.hiltViewModelMap[DesktopViewModel::class.java] as Provider<Any>).get() as DesktopViewModel
    }

    private fun awaitTab(vm: DesktopViewModel, done: (ProtocolType2) -> Boolean): ProtocolType2 {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            val tab = vm.sessions.value.singleOrNull()
            if (tab != null && done(tab)) return tab
            Thread.sleep(50)
        }
        throw AssertionError("no tab: ${vm.sessions.value}")
    }

    @Test
    fun vncTabConnectsAndShowsTheServersFrame() {
        startXvnc()
        val vm = viewModel()
        vm.connectVnc(port, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        val tab = awaitTab(vm) { (it as VncConfig).connected.value == true } as VncConfig
        assertEquals(0, vm.selectedIndex.value)
        assertEquals(null, tab.error.value)
        assertEquals(true, tab.connected.value)
        val deadline = System.currentTimeMillis() + 20_000
        while (tab.frame.value == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val frame = tab.frame.value as Bitmap
        assertEquals(320, frame.width)
        assertEquals(240, frame.height)

        vm.closeTab(tab.id)
        assertTrue(vm.sessions.value.isEmpty())
        repeat(100) { if (tab.client.running) Thread.sleep(50) }
        assertFalse(tab.client.running)
    }

    /**
     * Reconnecting an unsaved VNC tab closes it and opens a new tab to the same server from its
     * fields; the password it was opened with authenticates both times.
     */
    @Test
    fun reconnectingAnUnsavedVncTabOpensAFreshOne() {
        startXvnc("secret1")
        val vm = viewModel()
        vm.connectVnc(port, "127.0.0.1", "secret1", displayName = "BPP_24_TRUE")
        val first = awaitTab(vm) { (it as VncConfig).connected.value == true } as VncConfig
        assertEquals("secret1", first.password)
        vm.reconnectTab(first.id)
        val second = awaitTab(vm) { it.id != first.id && (it as VncConfig).connected.value == true } as VncConfig
        assertEquals(port, second.originalPort)
        repeat(100) { if (first.client.running) Thread.sleep(50) }
        assertFalse(first.client.running)
    }

    /** A saved VNC profile opens as its own tab through the open-remote-desktop step (kind 3), with its password. */
    @Test
    fun savedVncProfileOpensAsATab() {
        startXvnc("secret1")
        val vm = viewModel()
        val profile = ConnectionProfile("Xvnc", "127.0.0.1", 0, "", "VNC")
        ConnectionProfile::class.java.getField("vncPort").apply { isAccessible = true }.set(profile, port)
        ConnectionProfile::class.java.getField("vncPassword").apply { isAccessible = true }.set(profile, "secret1")
        runBlocking { vm.profileRepository.save(profile) }
        runBlocking { OpenRemoteDesktopContinuation(vm, profile.id, 3).invoke(this) }
        val tab = awaitTab(vm) { (it as VncConfig).connected.value == true } as VncConfig
        assertEquals(profile.id, tab.profileId)
        assertEquals(port, tab.originalPort)
        assertEquals("secret1", tab.password)
    }

    /** An OpenRemoteDesktop request on the UI bus (as a workspace posts it) opens the saved VNC profile's tab. */
    @Test
    fun openRemoteDesktopOnTheUiBusOpensTheProfilesTab() {
        startXvnc()
        val vm = viewModel()
        val profile = ConnectionProfile("Xvnc", "127.0.0.1", 0, "", "VNC")
        ConnectionProfile::class.java.getField("vncPort").apply { isAccessible = true }.set(profile, port)
        runBlocking { vm.profileRepository.save(profile) }
        ShadowLooper.idleMainLooper()
        assertTrue(vm.uiBus.post(OpenRemoteDesktop(profile.id)))
        // The request's step runs on the view model's (main) scope: the main looper runs it.
        val deadline = System.currentTimeMillis() + 20_000
        while (vm.sessions.value.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        val tab = awaitTab(vm) { (it as VncConfig).connected.value == true } as VncConfig
        assertEquals(profile.id, tab.profileId)
        vm.closeTab(tab.id)
    }

    @Test
    fun rdpTabConnectsAndGetsAFrame() {
        RdpClientTest.buildStandIn()
        val vm = viewModel()
        vm.connectRdp("127.0.0.1", 3389, "user", "secret", "", false, null, null, true, 32, null, false, null, null, false, false, false)
        val tab = awaitTab(vm) { true } as RdpConnectionState
        val deadline = System.currentTimeMillis() + 10_000
        while ((tab._connected.value != true || tab._frame.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(null, tab._error.value)
        assertEquals(true, tab._connected.value)
        val frame = tab._frame.value as Bitmap
        assertEquals(1920, frame.width)
        assertEquals(1080, frame.height)
        vm.removeSession(tab.id)
        assertTrue(tab.session.closed)
    }

    @Test
    fun spiceTabConnectsAndGetsAFrame() {
        SpiceClientTest.buildStandIn()
        val vm = viewModel()
        runBlocking { vm.connectSpice("127.0.0.1", 5930, "secret").join() }
        val tab = vm.sessions.value.single() as Spice
        val deadline = System.currentTimeMillis() + 10_000
        while ((tab.connected.value != true || tab.frame.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(true, tab.connected.value)
        val frame = tab.frame.value as Bitmap
        assertEquals(1024, frame.width)
        assertEquals(768, frame.height)
        vm.removeSession(tab.id)
        assertTrue(tab.session.closed)
    }

    @Test
    fun refusedConnectLeavesAnErrorTab() {
        val closed = ServerSocket(0).use { it.localPort }
        val vm = viewModel()
        vm.connectVnc(closed, "127.0.0.1", null, displayName = "BPP_24_TRUE")
        val tab = awaitTab(vm) { (it as VncConfig).error.value != null } as VncConfig
        assertEquals(false, tab.connected.value)
        assertNotNull(tab.error.value)
        assertTrue(tab.error.value as String, (tab.error.value as String).contains("127.0.0.1:$closed"))
    }

    /** A KVM tab: the connector logs in over HTTPS to a loopback stand-in of the device's API and shows its snapshot. */
    @Test
    fun glkvmTabConnectsOverTlsAndShowsTheDevicesSnapshot() {
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(TlsCertificateManager(context).loadOrCreateLeafStore(), TlsCertificateManager.KEYSTORE_PASSWORD)
        val tls = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/api/auth/login") { reply(it, """{"ok":true,"result":{"token":"tok1"}}""".toByteArray()) }
        server.createContext("/streamer/snapshot") { reply(it, jpeg.toByteArray()) }
        server.start()
        try {
            val vm = viewModel()
            val port = server.address.port
            runBlocking { vm.connectGlkvm("127.0.0.1", port, "admin", "pw", profileId = "kvm").join() }
            val tab = vm.sessions.value.single() as RemoteSession
            repeat(100) { if (tab.connected.value != true) Thread.sleep(100) }
            assertEquals(true, tab.connected.value)
            assertEquals(320, (tab.frame.value as Bitmap).width)
            repeat(100) { if (runBlocking { vm.fingerprintStore.fingerprint("127.0.0.1", port) } == null) Thread.sleep(100) }
            assertNotNull(runBlocking { vm.fingerprintStore.fingerprint("127.0.0.1", port) })
            vm.removeSession(tab.id)

            // Another certificate than the one pinned on the first connect is refused.
            runBlocking { vm.fingerprintStore.save("127.0.0.1", port, "00") }
            runBlocking { vm.connectGlkvm("127.0.0.1", port, "admin", "pw", profileId = "kvm").join() }
            val refused = vm.sessions.value.single() as RemoteSession
            repeat(100) { if (refused.error.value == null) Thread.sleep(100) }
            assertNotNull(refused.error.value)
            assertEquals(false, refused.connected.value)
            assertEquals(null, refused.frame.value)
            vm.removeSession(refused.id)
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
