package unnamed

import android.content.Context
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.RoomDatabase
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.net.Socket
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.command.AbstractCommandSupport
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A profile's usbForwardVidPid device goes to its SSH host (MINA sshd on 127.0.0.1): the host's
 * `usbip attach` (a stand-in that imports the bus id over the port it is given) reaches the
 * phone's USB/IP server through the remote forward.
 */
@RunWith(RobolectricTestRunner::class)
class UsbForwarderTest {
    private lateinit var server: SshServer
    private lateinit var database: ConnectionLogTest.SchemaDatabase
    private lateinit var registry: LiveClientRegistry
    private val commands = Collections.synchronizedList(ArrayList<String>())

    /** The host's usbip: imports the bus id from 127.0.0.1:--tcp-port and exits 0 when it is granted. */
    private inner class HostUsbip(command: String) : AbstractCommandSupport(command, null) {
        override fun run() {
            commands.add(command)
            val words = command.split(' ')
            val port = words[words.indexOf("--tcp-port") + 1].toInt()
            val busId = words[words.indexOf("-b") + 1]
            val status = Socket("127.0.0.1", port).use { s ->
                DataOutputStream(s.getOutputStream()).apply {
                    writeShort(0x0111); writeShort(0x8003); writeInt(0)
                    write(busId.toByteArray().copyOf(32)); flush()
                }
                val input = DataInputStream(s.getInputStream())
                input.readShort(); input.readShort()
                input.readInt()
            }
            onExit(if (status == 0) 0 else 1)
        }
    }

    @Before
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        database = RoomDatabase.Builder(ConnectionLogTest.SchemaDatabase::class, "usb-forward-test.db",
            { ConnectionLogTest.SchemaDatabase() }, context).build()
        val file = File(context.filesDir, "datastore/usb-forward-test.preferences_pb")
        val settings = AppSettingsStore(context, PreferenceDataStoreFactory.create(null, emptyList(),
            CoroutineScope(Dispatchers.IO + Job())) { file })
        val prompter = HostKeyPrompter(HostKeyStore(database))
        registry = LiveClientRegistry(prompter, ConnectionLogRepository(ConnectionLogDatabase(database), settings), EventBus())
        server = LoopbackSshd.start {
            forwardingFilter = AcceptAllForwardingFilter.INSTANCE
            setCommandFactory { _, command -> HostUsbip(command) }
        }
        Thread {
            repeat(1000) { if (prompter.pending.value == null) Thread.sleep(10) }
            prompter.respond(true)
        }.apply { isDaemon = true }.start()
        runBlocking {
            registry.connect("p1", ConnectionUri("127.0.0.1", server.port, "alice", PasswordCredentials("secret"),
                listOf(), IpPreference.AUTO, null))
        }
    }

    @After
    fun stop() {
        runBlocking { registry.disconnect("p1") }
        server.stop(true)
        database.close()
    }

    private fun forwarder(): UsbForwarder {
        val iface = UsbInterface(0, 0, "key", UsbConstants.USB_CLASS_HID, 0, 0)
        iface.setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 64, 5)))
        val config = UsbConfiguration(1, "c", 0, 100)
        config.setInterfaces(arrayOf(iface))
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 0x1050, 0x0406, 0, 0, 0, "maker", "key", "1.0",
            arrayOf(config), "SN1", false, false, false, false, false).build(IUsbSerialReader.Default())
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(device, true)
        val usb = UsbConnection(context, PhoneLinkSource())
        return UsbForwarder(usb, UsbIpServer(usb), UsbRedirServer(usb), registry)
    }

    private fun sessionId() = registry.sessions.value.values.single { it.state == ConnectionState9.CONNECTED }.id

    @Test
    fun profileDeviceIsAttachedOnTheHostThroughTheRemoteForward() = runBlocking {
        val progress = ArrayList<String>()
        val target = forwarder().forwardDevice(sessionId(), "1050:0406") { progress.add(it) }
        assertNotNull(progress.toString(), target)
        assertTrue(commands.single(), Regex("usbip --tcp-port \\d+ attach -r 127.0.0.1 -b 1-2").matches(commands.single()))
        assertTrue(progress.last(), progress.last().endsWith("1-2 attached on the host"))
        target!!.close()
    }

    @Test
    fun deviceThatIsNotAttachedIsNotForwarded() = runBlocking {
        val progress = ArrayList<String>()
        assertNull(forwarder().forwardDevice(sessionId(), "dead:beef") { progress.add(it) })
        assertEquals(listOf("USB forward: no USB device dead:beef is attached"), progress)
        assertTrue(commands.isEmpty())
    }

    companion object {
        @BeforeClass @JvmStatic fun noteProviders() = LoopbackSshd.noteProviders()
        @AfterClass @JvmStatic fun restoreProviders() = LoopbackSshd.restoreProviders()
    }
}
