package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sh.haven.app.MainActivity

/**
 * A tap on a saved USB serial profile's row on MainActivity's Connections page opens its serial tab in the Terminal
 * tab's view model (through the UI bus) and turns the pager to the Terminal page; keys typed in the tab reach the
 * shadowed CDC device (the user asked to allow it first when it is not yet allowed) and what the device sends shows in the tab; a Bluetooth serial profile's tab sends them over its RFCOMM socket (Robolectric's shadow).
 */
@RunWith(RobolectricTestRunner::class)
class SerialTabTest {
    private val component = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent

    @Test
    fun aTappedUsbSerialProfileOpensATabWhoseKeysReachTheDevice() {
        TerminalRegistryTest.attachUsbDevice(RuntimeEnvironment.getApplication())
        onTappedProfile(ConnectionProfile("Arduino", "2341:0043", 9600, "", "USBSERIAL")) { tab ->
            assertEquals("USBSERIAL", tab.type)
            val registry = component.terminalRegistryProvider.get() as TerminalRegistry
            val state = registry.sessions.value.getValue(tab.sessionId)
            assertEquals(SessionParams(9600, 8, 1, 0), state.params)

            "AT\r".forEach { tab.emulator.dispatchCharacter(0, it.code) }
            val sent = ByteArray(3)
            shadowOf(state.link.device.connection).readOutgoingData(sent)
            assertArrayEquals("AT\r".toByteArray(), sent)
            registry.disconnect(tab.sessionId)
        }
    }

    @Test
    fun whatTheUsbDeviceSendsShowsInItsSerialTab() {
        TerminalRegistryTest.attachUsbDevice(RuntimeEnvironment.getApplication())
        onTappedProfile(ConnectionProfile("Arduino", "2341:0043", 9600, "", "USBSERIAL")) { tab ->
            val registry = component.terminalRegistryProvider.get() as TerminalRegistry
            // A reply shorter than a packet of the device's 64-byte bulk IN endpoint.
            val packet = "hello from the Uno\r\n"
            shadowOf(registry.sessions.value.getValue(tab.sessionId).link.device.connection).writeIncomingData(packet.toByteArray())
            val deadline = System.currentTimeMillis() + 10_000
            while (tab.emulator.snapshotLineTexts.none { "hello from the Uno" in it } && System.currentTimeMillis() < deadline) Thread.sleep(10)
            assertTrue(tab.emulator.snapshotLineTexts.toString(), tab.emulator.snapshotLineTexts.any { "hello from the Uno" in it })
            registry.disconnect(tab.sessionId)
        }
    }

    @Test
    fun aTappedUsbSerialProfileAsksForTheDeviceAndOpensItsTabOnceTheUserAllowsIt() {
        val app = RuntimeEnvironment.getApplication()
        TerminalRegistryTest.attachUsbDevice(app)
        val usb = app.getSystemService(Context.USB_SERVICE) as UsbManager
        val device = usb.deviceList.values.single()
        shadowOf(usb).revokePermission(device, app.packageName)
        // The user allows the device in the dialog the tap asks for.
        Thread {
            val deadline = System.currentTimeMillis() + 20_000
            while (!shadowOf(app).hasReceiverForIntent(Intent(USB_PERMISSION)) && System.currentTimeMillis() < deadline) Thread.sleep(10)
            Handler(Looper.getMainLooper()).post {
                shadowOf(usb).addOrUpdateUsbDevice(device, true)
                app.sendBroadcast(Intent(USB_PERMISSION).setPackage(app.packageName).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true))
            }
        }.apply { isDaemon = true }.start()
        onTappedProfile(ConnectionProfile("Arduino", "2341:0043", 9600, "", "USBSERIAL")) { tab ->
            assertEquals("USBSERIAL", tab.type)
            (component.terminalRegistryProvider.get() as TerminalRegistry).disconnect(tab.sessionId)
        }
    }

    @Test
    fun aTappedBluetoothSerialProfileOpensATabWhoseKeysReachTheDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        onTappedProfile(ConnectionProfile("Adapter", "00:11:22:33:44:55", 0, "", "BTSERIAL")) { tab ->
            val bluetooth = component.btSerialSessionManagerProvider.get() as BtSerialSessionManager
            val socket = bluetooth.sessionsState.value.getValue(tab.sessionId).connection!!.socket

            "AT\r".forEach { tab.emulator.dispatchCharacter(0, it.code) }
            val sent = ByteArray(3)
            shadowOf(socket).outputStreamSink.read(sent)
            assertArrayEquals("AT\r".toByteArray(), sent)
            bluetooth.disconnect(tab.sessionId)
        }
    }

    /** [profile] saved and its row tapped on MainActivity's Connections page: the pager turns to its one tab, handed to [check]. */
    private fun onTappedProfile(profile: ConnectionProfile, check: (CommandSession) -> Unit) {
        runBlocking { (component.profileRepository2Provider.get() as ProfileRepository2).save(profile) }
        DesktopPageTest.rearmFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val model = ViewModelProvider(activity)[TerminalViewModel::class.java]
        val screens = ViewModelProvider(activity)[ConnectionsViewModel2::class.java]
        DesktopPageTest.waitForTexts(activity) { profile.label in it }
        DesktopPageTest.clickable(DesktopPageTest.root(activity), profile.label)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 10_000
        while ((model.sessionsFlow.value.isEmpty() || screens.selectedScreen.value != ScreenRoute.Terminal) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertEquals(ScreenRoute.Terminal, screens.selectedScreen.value)
        val tab = model.sessionsFlow.value.single()
        assertEquals(profile.label, tab.name)
        check(tab)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private companion object {
        const val USB_PERMISSION = "sh.haven.core.usb.USB_PERMISSION"
    }
}
