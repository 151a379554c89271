package unnamed

import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Bundle
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** start_adb_pairing from the start graph's tool registry (binding 16): WirelessPairingFlow over mDNS. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSSLSockets::class])
class WirelessPairingFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private val registry = ((app as HavenBaseApplication).generatedComponent() as HavenAppComponent)
        .jsonParserProvider.get() as JsonParser

    @Test
    fun pairingPortFoundIsReportedAndTheTypedCodeReachesTheWaiter() {
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val service = NsdServiceInfo().apply {
            serviceName = "adb-pair"; serviceType = "_adb-tls-pairing._tcp"
            host = InetAddress.getByName("127.0.0.1"); port = 37123
        }
        var result: McpToolResult? = null
        // the flow shows the code prompt on the main thread, which this thread runs
        val call = thread { result = runBlocking { registry.callTool("start_adb_pairing", JSONObject()) } }
        while (call.isAlive) {
            nsd.getDiscoveryListeners("_adb-tls-pairing._tcp")?.forEach { it.onServiceFound(service) }
            nsd.getResolveListeners(service)?.forEach { it.onServiceResolved(service) }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val json = JSONObject(result!!.content)
        assertEquals("127.0.0.1", json.getString("host"))
        assertEquals("adb pair 127.0.0.1:37123 <code>", json.getString("pairCommand"))
        assertTrue(json.getBoolean("wirelessDebuggingScreenOpened"))
        assertTrue(json.getBoolean("codePromptShown"))
        assertEquals("com.android.settings.Settings\$WirelessDebuggingActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNull(notifications.getNotification(1398))
        // the prompt (SuspendJob kind 8) asks for the code in its "Enter code" action's reply input
        val action = notifications.getNotification(1399).actions.single()
        assertEquals("Enter code", action.title)
        assertEquals("pairing_code", action.remoteInputs.single().resultKey)

        // the prompt's reply completes the waiter the pairing goes on with
        val host = registry.providers.filterIsInstance<AdbPairingTools>().single().host
        val reply = Intent("sh.haven.app.ADB_PAIRING_CODE").setPackage(app.packageName)
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("pairing_code").build()), reply,
            Bundle().apply { putCharSequence("pairing_code", "482913") })
        app.sendBroadcast(reply)
        ShadowLooper.idleMainLooper()
        assertEquals("482913", host.codeWaiter!!.getCompleted())
        assertEquals(Endpoint("127.0.0.1", 37123), host.pairingEndpointHolder)
    }

    @Test
    fun theCodeTypedIntoThePromptPairsWithThePeerAndAWrongOneIsRefused() {
        for ((typed, paired) in listOf("482913" to true, "111111" to false)) {
            AdbPairingPeer("482913", "adb-peer").use { peer ->
                announceWhile(peer.port()) { runBlocking { registry.callTool("start_adb_pairing", JSONObject()) } }
                val reply = Intent("sh.haven.app.ADB_PAIRING_CODE").setPackage(app.packageName)
                RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder("pairing_code").build()), reply,
                    Bundle().apply { putCharSequence("pairing_code", typed) })
                app.sendBroadcast(reply)
                ShadowLooper.idleMainLooper()
                val result = JSONObject(runBlocking { registry.callTool("await_adb_pairing_code", JSONObject()) }.content)
                peer.close()
                assertEquals(result.toString(), paired, result.getBoolean("pairedInApp"))
                assertEquals(if (paired) "adb-peer" else null, result.optString("guid").ifEmpty { null })
                assertEquals(paired, peer.clientInfo != null)
            }
        }
    }

    /** Runs [call] on another thread while the pairing service on [port] is announced and the main looper runs. */
    private fun announceWhile(port: Int, call: () -> Any?) {
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val service = NsdServiceInfo().apply {
            serviceName = "adb-pair"; serviceType = "_adb-tls-pairing._tcp"
            host = InetAddress.getByName("127.0.0.1"); this.port = port
        }
        val thread = thread { call() }
        while (thread.isAlive) {
            nsd.getDiscoveryListeners("_adb-tls-pairing._tcp")?.forEach { it.onServiceFound(service) }
            nsd.getResolveListeners(service)?.forEach { it.onServiceResolved(service) }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun noPairingServiceFailsTheCallWithTheHint() {
        val e = runCatching {
            runBlocking { registry.callTool("start_adb_pairing", JSONObject().put("timeoutMs", 200)) }
        }.exceptionOrNull() as RpcException
        assertEquals(-32603, e.code)
        assertTrue(e.message!!.startsWith("No pairing service appeared within 200ms. Wireless debugging could not be " +
            "turned on from here (Shizuku unavailable)"))
    }
}
