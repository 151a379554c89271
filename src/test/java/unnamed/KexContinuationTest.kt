package unnamed

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.nsk.kstatemachine.state.activeStates
import ru.nsk.kstatemachine.state.addFinalState
import ru.nsk.kstatemachine.state.addInitialState
import ru.nsk.kstatemachine.state.addState
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.statemachine.createStdLibStateMachine

/** The key exchange's handlers on the SSH state machine: packets go out through the in-tree transport and its codec. */
@RunWith(RobolectricTestRunner::class)
class KexContinuationTest {
    /** Bytes the transport writes. */
    internal class Pipe : Decoder {
        val written = ByteArrayOutputStream()

        override suspend fun decodeAt(index: Int): ByteArray = throw TransportException("write-only pipe", null)

        override suspend fun decode(bytes: ByteArray) {
            synchronized(written) { written.write(bytes) }
        }

        override suspend fun decodeFrom() {}
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() {
        scope.cancel()
        executor.shutdownNow()
    }

    private val pipe = Pipe()
    private val owner = CoroutineOwner(
        SshTransport(
            scope,
            executor.asCoroutineDispatcher(),
            SshPacketCodec(pipe),
            ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte()),
        ),
    )
    private val machine = SshStateMachine(SshSessionContext(SshConnection(false).apply { target = owner }))

    /** The packets written so far as (message number, body), read from the plain binary packets (RFC 4253 section 6). */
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

    private fun ByteBuffer.sshBytes() = ByteArray(int).also { get(it) }

    private fun group(p: BigInteger, g: BigInteger) = GexGroupBody(MpintValue(p.toByteArray()), MpintValue(g.toByteArray()))

    /**
     * A machine whose WaitKexInit state is KexStateMachine's KEXINIT block (kind 0), on to WaitKex
     * or, for a refused KEXINIT, Disconnected.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun kexInitMachine(): StateMachine {
        val waitKex = StateNode("WaitKex")
        val disconnected = TerminalState("Disconnected")
        val block = KexStateMachine(machine, waitKex, disconnected, null, 0.toByte()) as suspend StateNode.() -> Unit
        return createStdLibStateMachine("Kex") {
            addInitialState(StateNode("WaitKexInit"), block)
            addState(waitKex)
            addFinalState(disconnected)
        }
    }

    private val strictKexInit = OpenEvent(
        ChannelWindowHandler(BinaryBuffer()).apply {
            kexAlgorithms = NameList(BinaryBuffer(), 0).apply { names = mutableListOf("curve25519-sha256", "kex-strict-s-v00@openssh.com") }
        },
    )

    @Test
    fun kexStateMachineStartsTheExchangeOnAFirstStrictKexInit() = runBlocking {
        owner.kexAlgorithm = DhKeyExchange()
        val kex = kexInitMachine()
        assertEquals(ProcessingResult.PROCESSED, kex.dispatch(strictKexInit))
        assertEquals("WaitKex", kex.activeStates().single().name)
        assertEquals(listOf(30), sent().map { it.first })
    }

    @Test
    fun kexStateMachineRefusesAStrictKexInitAfterAnotherPacket() = runBlocking {
        val kex = kexInitMachine()
        // The packet is recorded (RECORD_NON_KEX_BEFORE_INITIAL_KEX_INIT), and stays in WaitKexInit.
        assertEquals(ProcessingResult.PROCESSED, kex.dispatch(PingEvent))
        assertTrue(machine.nonKexFlag.value)
        assertEquals("WaitKexInit", kex.activeStates().single().name)

        kex.dispatch(strictKexInit)
        assertEquals("Disconnected", kex.activeStates().single().name)
        val (type, body) = sent().single()
        assertEquals(1, type)
        assertEquals(SshConnection.PROTOCOL_ERROR, body.int)
        assertTrue(owner.closed)
    }

    @Test
    fun groupExchangeAsksForAGroupAndAnswersTheValidatedOne() = runBlocking {
        val kex = DigestKeyExchange("SHA-256")
        owner.kexAlgorithm = kex
        machine.handleKexStart()
        assertTrue(machine.kexInProgress)

        val p = ModpGroups.GROUP14_PRIME
        owner.dhGexGroup = group(p, ModpGroups.GENERATOR)
        machine.handleDhGexGroup()
        assertEquals(p, kex.prime)

        val (request, init) = sent()
        assertEquals(PacketType.DH_GEX_REQUEST.code, request.first)
        assertEquals(listOf(2048, 8192, 8192), List(3) { request.second.int })
        assertEquals(PacketType.DH_GEX_INIT.code, init.first)
        val e = BigInteger(init.second.sshBytes())
        assertEquals(BigInteger(owner.clientKey), e)
        assertTrue(e > BigInteger.ONE && e < p.subtract(BigInteger.ONE))
    }

    @Test
    fun anUnsafeGroupIsRefusedBeforeItIsStored() = runBlocking {
        val kex = DigestKeyExchange("SHA-256")
        owner.kexAlgorithm = kex
        val p = ModpGroups.GROUP14_PRIME
        val refused = listOf(
            group(ModpGroups.GROUP1_PRIME, BigInteger.TWO) to "DH group prime too small: 1024 bits < 2048 bits minimum",
            group(BigInteger.ONE.shiftLeft(8192).add(BigInteger.ONE), BigInteger.TWO) to "DH group prime too large: 8193 bits > 8192 bits maximum",
            group(p.add(BigInteger.ONE), BigInteger.TWO) to "DH group prime is even",
            group(p, p.subtract(BigInteger.ONE)) to "DH group generator g is out of range: must be 1 < g < p-1",
        )
        for ((body, message) in refused) {
            owner.dhGexGroup = body
            val e = assertThrows(ChannelException2::class.java) { runBlocking { machine.handleDhGexGroup() } }
            assertEquals(message, e.message)
        }
        assertNull(kex.prime)
        assertTrue(sent().isEmpty())
    }

    @Test
    fun aBrokenRuleSendsDisconnectAndCloses() = runBlocking {
        machine.handleStrictKexInit()
        val (type, body) = sent().single()
        assertEquals(PacketType.DISCONNECT.code, type)
        assertEquals(2, body.int)
        assertEquals("SSH_MSG_KEXINIT was not the first packet during strict initial key exchange", String(body.sshBytes()))
        assertTrue(owner.closed)
        // The peer's DISCONNECT after the close leaves the close signal as it was.
        machine.handleDisconnect()
        assertFalse(owner.closeSignal.isCompleted)

        val other = CoroutineOwner(owner.transport.let { SshTransport(scope, it.dispatcher, SshPacketCodec(Pipe()), it.invoker) })
        other.rekeyInProgress = true
        SshStateMachine(SshSessionContext(SshConnection(false).apply { target = other })).handleDisconnect()
        assertNotNull(other.closeSignal.takeIf { it.isCompleted })
        assertFalse(other.rekeyInProgress)
        assertTrue(other.closed)
    }

    @Test
    fun aRekeyStopsItsTimerAndSendsTheOfferWithAFreshCookie() = runBlocking {
        fun names(vararg names: String) = NameList(BinaryBuffer(), 0).apply { this.names = names.toMutableList() }
        machine.config.offer = ChannelWindowHandler(BinaryBuffer()).apply {
            kexAlgorithms = names("curve25519-sha256", "diffie-hellman-group-exchange-sha256")
            serverHostKeyAlgorithms = names("ssh-ed25519")
            encryptionClientToServer = names("aes128-ctr")
            encryptionServerToClient = names("aes128-ctr")
            macClientToServer = names("hmac-sha2-256")
            macServerToClient = names("hmac-sha2-256")
            compressionClientToServer = names("none")
            compressionServerToClient = names("none")
            languagesClientToServer = names()
            languagesServerToClient = names()
        }
        val timer = scope.launch { delay(60_000) }
        owner.rekeyTimer = timer
        machine.handleRekey()
        assertTrue(owner.rekeyInProgress)
        assertTrue(timer.isCancelled)
        machine.handleRekey()

        val cookies = sent().map { (type, body) ->
            assertEquals(PacketType.KEXINIT.code, type)
            val cookie = ByteArray(16).also { body.get(it) }
            assertEquals("curve25519-sha256,diffie-hellman-group-exchange-sha256", String(body.sshBytes()))
            repeat(9) { body.sshBytes() }
            assertEquals(listOf(0, 0), listOf(body.get().toInt(), body.int))
            assertFalse(body.hasRemaining())
            cookie.toList()
        }
        assertEquals(2, cookies.size)
        assertNotEquals(cookies[0], cookies[1])
    }
}
