package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A session channel's open confirmation ([ChannelOpenContinuation]) on a connection that writes to a
 * pipe: an unusable maximum packet size drops the waiting open, fails it and sends the peer
 * SSH_MSG_CHANNEL_CLOSE through the reply handler; a usable one makes the channel and registers it, and
 * an open cancelled meanwhile is closed right away.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelOpenContinuationTest {
    private val executor = Executors.newSingleThreadExecutor()
    private val scope = CoroutineScope(SupervisorJob())
    private val pipe = KexContinuationTest.Pipe()
    private val owner = CoroutineOwner(
        SshTransport(
            scope,
            executor.asCoroutineDispatcher(),
            SshPacketCodec(pipe),
            ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte()),
        ),
    )

    @After
    fun stop() {
        owner.scope?.cancel()
        scope.cancel()
        executor.shutdownNow()
    }

    /** The packets written so far as (message number, body), read from the plain binary packets. */
    private fun sent(): List<Pair<Int, ByteBuffer>> {
        val bytes = ByteBuffer.wrap(synchronized(pipe.written) { pipe.written.toByteArray() })
        val packets = ArrayList<Pair<Int, ByteBuffer>>()
        while (bytes.hasRemaining()) {
            val length = bytes.int
            val padding = bytes.get().toInt()
            val payload = ByteArray(length - padding - 1).also { bytes.get(it) }
            bytes.position(bytes.position() + padding)
            packets.add(payload[0].toInt() to ByteBuffer.wrap(payload, 1, payload.size - 1))
        }
        return packets
    }

    /** Hands [confirmation] to a fresh confirmation body for local channel [localId], as the connection's reader would. */
    private fun confirm(localId: Int, future: FailableDeferred, holder: ValueHolder7, confirmation: ChannelConfirmation): Any? =
        runBlocking {
            withTimeout(10_000) {
                suspendCoroutineUninterceptedOrReturn<Any?> { c ->
                    val handler = ShizukuPtyChannel(ShizukuState.OPEN, null) {}
                    ChannelOpenContinuation(owner, localId, future, handler, holder, CoroutineOwner.LOCAL_WINDOW_SIZE, false, c)
                        .invoke(confirmation, c)
                }
            }
        }

    @Test
    fun unusablePacketSizeFailsTheOpenAndClosesTheChannel() {
        val pending = CompletableDeferred<ChannelOpenConfirmed>()
        owner.pendingOpens[3] = pending
        val future = FailableDeferred()
        val holder = ValueHolder7()
        assertSame(Unit, confirm(3, future, holder, ChannelOpenConfirmed(3, 7, 4096L, 0)))
        assertNull(owner.pendingOpens[3])
        assertTrue(future.isCompleted && future.getCompletionExceptionOrNull() is ChannelException2)
        assertTrue(pending.isCompleted && pending.getCompletionExceptionOrNull() is ChannelException2)
        assertNull(holder.value)
        assertTrue(owner.openChannels.isEmpty())
        val packets = sent()
        assertEquals(listOf(97), packets.map { it.first })
        assertEquals(7, packets.single().second.int)
    }

    @Test
    fun usableConfirmationRegistersTheChannel() {
        owner.pendingOpens[4] = CompletableDeferred()
        val future = FailableDeferred()
        val holder = ValueHolder7()
        confirm(4, future, holder, ChannelOpenConfirmed(4, 9, 2048L, 32768))
        val channel = holder.value as SshChannel
        assertSame(channel, owner.openChannels[4])
        assertEquals(4, channel.localChannelId)
        assertNull(owner.pendingOpens[4])
        assertTrue(channel.isOpen())
        assertTrue(sent().isEmpty())
    }

    @Test
    fun cancelledOpenIsClosedOnceRegistered() = runBlocking {
        owner.pendingOpens[5] = CompletableDeferred()
        val future = FailableDeferred()
        future.cancel()
        val holder = ValueHolder7()
        confirm(5, future, holder, ChannelOpenConfirmed(5, 11, 2048L, 32768))
        val channel = holder.value as SshChannel
        assertSame(channel, owner.openChannels[5])
        assertTrue(!channel.isOpen())
        withTimeout(10_000) { while (sent().isEmpty()) delay(10) }
        val packets = sent()
        assertEquals(listOf(97), packets.map { it.first })
        assertEquals(11, packets.single().second.int)
    }
}
