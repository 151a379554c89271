package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class ChannelForwarderEndTest {
    @Test
    fun kind3ClosesAndHandsNullAfterQueuedChunks() = runBlocking {
        val forwarder = ChannelForwarder()
        forwarder.windowAdjustments.send(byteArrayOf(1, 2))
        DispatchTask(forwarder, 3).produce()
        assertFalse(forwarder.open)
        // A chunk that came before the end still reaches the reader; then the null ends it.
        assertArrayEquals(byteArrayOf(1, 2), forwarder.windowAdjustments.receiveCatching().getOrNull())
        assertNull(forwarder.windowAdjustments.receiveCatching().getOrNull())
        assertNull(forwarder.eofChannel.receive())
    }
}
