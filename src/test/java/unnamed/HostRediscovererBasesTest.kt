package unnamed

import java.net.Inet4Address
import java.net.NetworkInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sh.haven.app.HavenApp

/**
 * The SSH host rediscovery's interface walk (the first commit's TaggedDispatcher tag 9), from the
 * app's graph: the /24 prefixes it scans are those of this machine's IPv4 addresses on interfaces
 * that are up, never the loopback network.
 */
@RunWith(RobolectricTestRunner::class)
class HostRediscovererBasesTest {

    @Test
    fun basesAreThePrefixesOfTheUpNonLoopbackIpv4Addresses() {
        val app = RuntimeEnvironment.getApplication() as HavenApp
        val rediscoverer = (app.generatedComponent() as HavenAppComponent).hostRediscovererProvider.get() as HostRediscoverer

        val expected = NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .filter { !it.isLoopbackAddress }
            .map { it.hostAddress!!.substringBeforeLast('.') }
            .toSet()

        val bases = rediscoverer.localInterfaceBases()
        assertEquals(expected, bases)
        assertFalse(bases.any { it.startsWith("127.") })
    }
}
