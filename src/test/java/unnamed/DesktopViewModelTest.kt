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
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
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
import sh.haven.rdp.RdpClientTest
import sh.haven.spice.SpiceClientTest

/**
 * The remote-desktop view model opens a VNC tab on Debian's Xvnc (tigervnc-standalone-server),
 * started here on 127.0.0.1 without authentication (a refused connect leaves an error tab), and RDP
 * and SPICE tabs through their bindings and the native stand-ins (stubs/native).
 */
@RunWith(RobolectricTestRunner::class)
class DesktopViewModelTest {
    private var xvnc: Process? = null
    private var port = 0
    private val context = RuntimeEnvironment.getApplication()
    private val database = RoomDatabase.Builder(
        ConnectionLogTest.SchemaDatabase::class, "desktop-vm-test.db", { ConnectionLogTest.SchemaDatabase() }, context,
    ).build()

    private fun startXvnc() {
        port = ServerSocket(0).use { it.localPort }
        var display = 60
        while (File("/tmp/.X11-unix/X$display").exists() || File("/tmp/.X$display-lock").exists()) display++
        val xvnc = ProcessBuilder(
            "Xvnc", ":$display", "-rfbport", "$port", "-interface", "127.0.0.1", "-nolisten", "tcp",
            "-SecurityTypes", "None", "-geometry", "320x240", "-depth", "24",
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
        database.close()
    }

    private fun viewModel(): DesktopViewModel {
        val file = File(context.filesDir, "datastore/desktop-vm-test.preferences_pb")
        val settings = AppSettingsStore(
            context,
            PreferenceDataStoreFactory.create(null, emptyList(), CoroutineScope(Dispatchers.IO + Job())) { file },
        )
        val logs = ConnectionLogRepository(ConnectionLogDatabase(database), settings)
        val profiles = ProfileRepository2(
            ConnectionProfileDao(database), DispatcherHolder(database), ItemLocalizer(PrimaryLabelSource(database), SecondaryLabelSource(database), context), context,
        )
        val registry = LiveClientRegistry(HostKeyPrompter(HostKeyStore(database)), logs, EventBus())
        return DesktopViewModel(context, EventTracker(), registry, profiles, logs, settings, PageStorage(IdentityRepository(database)))
    }

    @Test
    fun vncTabConnectsAndShowsTheServersFrame() {
        startXvnc()
        val vm = viewModel()
        runBlocking { vm.connectVnc("127.0.0.1", port, null).join() }
        val tab = vm.sessions.value.single() as VncConfig
        assertEquals(0, vm.selectedIndex.value)
        assertEquals(null, tab.error.value)
        assertEquals(true, tab.connected.value)
        val deadline = System.currentTimeMillis() + 20_000
        while (tab.frame.value == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val frame = tab.frame.value as Bitmap
        assertEquals(320, frame.width)
        assertEquals(240, frame.height)

        vm.disconnectSession(tab.id)
        assertTrue(vm.sessions.value.isEmpty())
        assertFalse(tab.client.running)
    }

    @Test
    fun rdpTabConnectsAndGetsAFrame() {
        RdpClientTest.buildStandIn()
        val vm = viewModel()
        runBlocking { vm.connectRdp("127.0.0.1", 3389, "user", "secret", "").join() }
        val tab = vm.sessions.value.single() as RdpConnectionState
        val deadline = System.currentTimeMillis() + 10_000
        while ((tab._connected.value != true || tab._frame.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals(null, tab._error.value)
        assertEquals(true, tab._connected.value)
        val frame = tab._frame.value as Bitmap
        assertEquals(1920, frame.width)
        assertEquals(1080, frame.height)
        vm.disconnectSession(tab.id)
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
        vm.disconnectSession(tab.id)
        assertTrue(tab.session.closed)
    }

    @Test
    fun refusedConnectLeavesAnErrorTab() {
        val closed = ServerSocket(0).use { it.localPort }
        val vm = viewModel()
        runBlocking { vm.connectVnc("127.0.0.1", closed, null).join() }
        val tab = vm.sessions.value.single() as VncConfig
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
