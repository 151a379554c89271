package unnamed

import android.hardware.usb.UsbInterface
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Live USB-card recovery (binding 81) over the guest sessions of binding 60; the guest is a plain shell standing in for UML. */
@RunWith(RobolectricTestRunner::class)
class UmlRecoveryManagerTest {
    private val graph = (RuntimeEnvironment.getApplication() as HavenBaseApplication).generatedComponent() as HavenAppComponent
    private val manager = graph.umlRecoveryManagerProvider.get() as UmlRecoveryManager
    private val registry = graph.proxyRegistryProvider.get() as ProxyRegistry

    @Test
    fun recoveryGoesLiveWhenTheGuestReportsTheCard() {
        val id = registry.launch("usb", listOf("/bin/sh", "-c", "sleep 1; echo Raw card attached at /dev/nbd0; sleep 30"))
        try {
            runBlocking { manager.awaitCardAttached(id, "card-1") }
            assertEquals(RecoveryPhase.LIVE, manager.states.value["card-1"]!!.phase)
        } finally {
            registry.disconnect(id)
        }
    }

    @Test
    fun aGuestThatExitsBeforeTheCardIsAttachedFailsTheRecovery() {
        val id = registry.launch("usb", listOf("/bin/sh", "-c", "echo no card; exit 1"))
        val failure = runCatching { runBlocking { manager.awaitCardAttached(id, "card-2") } }.exceptionOrNull()
        assertTrue(failure.toString(), failure is RecoveryException)
    }

    @Test
    fun aDrivesGuestProfileIsSavedOnceAndFoundAgain() {
        val device = UsbDevice2("/dev/bus/usb/001/002", 1, 2, 0, "Maker", "Stick", null, true, false, arrayListOf<UsbInterface>())
        val first = runBlocking { manager.ensureGuestProfile(device) }
        val again = runBlocking { manager.ensureGuestProfile(device) }
        assertEquals("USB: Stick (live)", first.label)
        assertEquals("GUEST", first.connectionType)
        assertEquals(first.id, again.id)
        assertEquals(1, runBlocking { (graph.profileRepository2Provider.get() as ProfileRepository2).getAll() }.count { it.label == first.label })
    }
}
