package unnamed

import android.Manifest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BtSerialSessionManagerTest {

    @Test
    fun rfcommSessionConnectsCarriesBytesAndClosesOnDisconnect() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val manager = BtSerialSessionManager(app)
        val id = BtSerialSessionManager.startSession(manager, "profile-1", "Serial adapter", "00:11:22:33:44:55")
        assertEquals(SessionStatus.CONNECTING, manager.sessionsState.value[id]!!.status)

        runBlocking { manager.connect(id) }
        val session = manager.sessionsState.value[id]!!
        assertEquals(SessionStatus.CONNECTED, session.status)
        assertEquals(listOf(session), manager.getActiveSessions())

        val socket = session.connection!!.socket
        socket.outputStream.write("AT\r".toByteArray())
        val sent = ByteArray(3)
        shadowOf(socket).outputStreamSink.read(sent)
        assertArrayEquals("AT\r".toByteArray(), sent)
        shadowOf(socket).inputStreamFeeder.write("OK".toByteArray())
        val received = ByteArray(2)
        socket.inputStream.read(received)
        assertArrayEquals("OK".toByteArray(), received)

        manager.disconnect(id)
        assertFalse(manager.sessionsState.value.containsKey(id))
        manager.executor.submit {}.get(5, TimeUnit.SECONDS)
        assertFalse(socket.isConnected)
    }
}
