package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The in-tree SSH transport's write queue: requests go out through its packet codec on its dispatcher. */
@RunWith(RobolectricTestRunner::class)
class SshTransportTest {
    /** Bytes written by the transport, read back in order by a second codec; a failing pipe refuses every write. */
    private class Pipe(val failure: IOException? = null) : Decoder {
        val written = ByteArrayOutputStream()
        private var position = 0

        override suspend fun decodeAt(index: Int): ByteArray {
            val all = synchronized(written) { written.toByteArray() }
            if (position + index > all.size) throw TransportException("pipe empty", null)
            return all.copyOfRange(position, position + index).also { position += index }
        }

        override suspend fun decode(bytes: ByteArray) {
            if (failure != null) throw failure
            synchronized(written) { written.write(bytes) }
        }

        override suspend fun decodeFrom() {}
    }

    private class Counter : ValueProducer {
        var calls = 0

        override fun produce(): Any? {
            calls++
            return Unit
        }
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val dispatcher = executor.asCoroutineDispatcher()
    private val scope = CoroutineScope(SupervisorJob())

    private fun transport(pipe: Pipe) = SshTransport(
        scope,
        dispatcher,
        SshPacketCodec(pipe),
        ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte()),
    )

    @After
    fun stop() {
        scope.cancel()
        executor.shutdownNow()
    }

    private fun sshString(text: String): ByteArray {
        val bytes = text.toByteArray(StandardCharsets.UTF_8)
        return byteArrayOf(0, 0, 0, bytes.size.toByte()) + bytes
    }

    @Test
    fun writesGoOutThroughTheCodecInOrderWithTheirCallbacks() = runBlocking {
        val pipe = Pipe()
        val transport = transport(pipe)
        val before = Counter()
        val after = Counter()
        val discard = Counter()
        transport.send(2, sshString("hello"), before, after, discard, true).await()
        transport.send(94, byteArrayOf(0, 0, 0, 5) + sshString("ls\n"), before, after, discard, true).await()
        transport.send(94, byteArrayOf(0, 0, 0, 5) + sshString("pwd\n"), before, after, discard, true).await()

        val reader = SshPacketCodec(pipe)
        val ignore = reader.readPacket()!!
        assertEquals(MessageType.SSH_MSG_IGNORE, ignore.payload.type)
        assertEquals(0L, ignore.sequenceNumber)
        val first = reader.readPacket()!!
        val second = reader.readPacket()!!
        assertEquals(listOf(1L, 2L), listOf(first.sequenceNumber, second.sequenceNumber))
        assertArrayEquals("ls\n".toByteArray(), first.payload.channelData.data.payload)
        assertArrayEquals("pwd\n".toByteArray(), second.payload.channelData.data.payload)
        assertEquals(listOf(3, 3, 0), listOf(before.calls, after.calls, discard.calls))
    }

    @Test
    fun aClosedTransportFailsNewWritesAndDiscardsThem() = runBlocking {
        val pipe = Pipe()
        val transport = transport(pipe)
        SshTransport.closeTransport(transport)
        val discard = Counter()
        val e = assertThrows(TransportException::class.java) {
            runBlocking { transport.send(5, sshString("ssh-userauth"), Counter(), Counter(), discard, false) }
        }
        assertEquals("Transport closed", e.message)
        assertEquals(1, discard.calls)
        assertEquals(32, transport.transportPermits.availablePermits)
        assertEquals(0, pipe.written.size())
    }

    @Test
    fun aFailedWriteClosesTheTransportWithItsCause() = runBlocking {
        val broken = IOException("connection reset")
        val transport = transport(Pipe(broken))
        val discard = Counter()
        val first = assertThrows(IOException::class.java) {
            runBlocking { transport.send(2, sshString("a"), Counter(), Counter(), discard, true) }
        }
        assertEquals("connection reset", first.message)
        val later = assertThrows(IOException::class.java) {
            runBlocking { transport.send(80, sshString("keepalive@openssh.com"), Counter(), Counter(), discard, true) }
        }
        assertEquals("connection reset", later.message)
        assertSame(broken, transport.closeCause)
        assertEquals(2, discard.calls)
        assertEquals(32, transport.transportPermits.availablePermits)
        assertEquals(64, transport.servicePermits.availablePermits)
    }

    @Test
    fun writesInABatchAreQueuedWithoutWaitingAndGoOutInOrder() = runBlocking {
        val pipe = Pipe()
        val transport = transport(pipe)
        val batch = WriteBatch()
        withContext(batch) {
            for (command in listOf("ls\n", "pwd\n", "exit\n")) {
                transport.send(94, byteArrayOf(0, 0, 0, 5) + sshString(command), Counter(), Counter(), Counter(), true)
            }
        }
        assertEquals(3, batch.pending.size)
        batch.pending.awaitAll()
        val reader = SshPacketCodec(pipe)
        val sent = List(3) { reader.readPacket()!! }
        assertEquals(listOf(0L, 1L, 2L), sent.map { it.sequenceNumber })
        assertEquals(listOf("ls\n", "pwd\n", "exit\n"), sent.map { String(it.payload.channelData.data.payload) })
    }

    @Test
    fun aBatchedWriteOnTheDispatcherWithNoFreePermitIsRejected() = runBlocking {
        val transport = transport(Pipe())
        while (transport.transportPermits.tryAcquire()) {
            // the transport-layer pool is used up
        }
        val discard = Counter()
        val e = assertThrows(TransportException::class.java) {
            runBlocking {
                withContext(dispatcher + WriteBatch()) {
                    transport.send(2, sshString("a"), Counter(), Counter(), discard, true)
                }
            }
        }
        assertEquals("Write rejected: no free write permit", e.message)
        assertEquals(1, discard.calls)
        assertEquals(0, transport.queue.size)
    }
}
