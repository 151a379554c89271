package unnamed

import java.nio.ByteBuffer
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import org.junit.After
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.nsk.kstatemachine.state.activeStates
import ru.nsk.kstatemachine.state.addInitialState
import ru.nsk.kstatemachine.state.addState
import ru.nsk.kstatemachine.statemachine.createStdLibStateMachine

/** The SSH session's state machine: key exchange (strict or not, first or re-key), user auth, disconnect. */
@RunWith(RobolectricTestRunner::class)
class SshStateMachineTest {
    private val executor = Executors.newSingleThreadExecutor()
    private val scope = CoroutineScope(SupervisorJob())

    @After
    fun stop() {
        scope.cancel()
        executor.shutdownNow()
    }

    /** The packets' message numbers a machine's connection has written (plain binary packets, RFC 4253 section 6). */
    private val SshStateMachine.sent: List<Int>
        get() {
            val pipe = ((config.target as CoroutineOwner).transport.codec.transport as KexContinuationTest.Pipe)
            val bytes = ByteBuffer.wrap(synchronized(pipe.written) { pipe.written.toByteArray() })
            val types = ArrayList<Int>()
            while (bytes.hasRemaining()) {
                val length = bytes.int
                types.add(bytes.get(bytes.position() + 1).toInt())
                bytes.position(bytes.position() + length)
            }
            return types
        }

    private val SshStateMachine.pipe: KexContinuationTest.Pipe
        get() = (config.target as CoroutineOwner).transport.codec.transport as KexContinuationTest.Pipe

    /**
     * The machine over a connection of its own that writes to a pipe (no re-key timer), whose
     * exchange is curve25519; it offers strict key exchange. Unless [connected] is false, CONNECT
     * and the server's version have taken it to WaitKexInit, and what they wrote is dropped.
     */
    private fun machine(serverMode: Boolean = false, connected: Boolean = true): SshStateMachine {
        val owner = CoroutineOwner(
            SshTransport(scope, executor.asCoroutineDispatcher(), SshPacketCodec(KexContinuationTest.Pipe()), ReferenceInvoker(2, null, SshTransport::class.java, "invoke", "", 0, 0.toByte())),
        )
        owner.kexAlgorithm = DhKeyExchange()
        val m = SshStateMachine(SshSessionContext(SshConnection(serverMode).apply {
            target = owner
            offer = SshProtocolCoroutineTest.curve25519Offer().apply { kexAlgorithms = kexInit("curve25519-sha256", "kex-strict-c-v00@openssh.com").kexAlgorithms }
            rekeyInterval = 0
            this.scope = CoroutineScope(Dispatchers.Unconfined)
        }))
        if (connected) {
            runBlocking {
                assertTrue(m.processEvent(ConnectHandler))
                assertTrue(m.processEvent(ServerVersionReceived(VersionLineCodec(BinaryBuffer()).apply { versionString = "2.0-OpenSSH_9.2" })))
            }
            synchronized(m.pipe.written) { m.pipe.written.reset() }
        }
        return m
    }

    /** A peer KEXINIT; a client's peer offers strict key exchange with the server's marker. */
    private fun kexInit(vararg kex: String) = ChannelWindowHandler(BinaryBuffer()).apply {
        kexAlgorithms = NameList(BinaryBuffer(), 0).apply { names = kex.toMutableList() }
    }

    private val strict = kexInit("curve25519-sha256", "kex-strict-s-v00@openssh.com")
    private val plain = kexInit("curve25519-sha256")

    private fun SshStateMachine.active() = machine.activeStates().single().name

    @Test
    fun strictKexInitMustBeTheFirstPacket() = runBlocking {
        val first = machine()
        assertTrue(first.handleMessage(strict))
        assertEquals("WaitKex", first.active())
        assertTrue(first.strictKexGuard.value)
        // KexStateMachine's step sent this side's first exchange packet (KEX_ECDH_INIT).
        assertEquals(listOf(30), first.sent)

        val late = machine()
        assertTrue(late.awaitPing())
        assertTrue(late.nonKexGuard.value)
        late.handleMessage(strict)
        assertEquals("Disconnected", late.active())
        assertEquals(listOf(1), late.sent)

        // Without strict key exchange a packet before KEXINIT does no harm.
        val relaxed = machine()
        relaxed.awaitPing()
        relaxed.handleMessage(plain)
        assertEquals("WaitKex", relaxed.active())
        assertFalse(relaxed.nonKexGuard.value)
    }

    @Test
    fun strictKexRefusesOtherPacketsDuringTheExchange() = runBlocking {
        val strictMachine = machine()
        strictMachine.handleMessage(strict)
        assertTrue(strictMachine.anyKexStateActive())
        strictMachine.awaitPassword()
        assertEquals("Disconnected", strictMachine.active())

        val plainMachine = machine()
        plainMachine.handleMessage(plain)
        assertTrue(plainMachine.awaitPassword())
        assertEquals("WaitKex", plainMachine.active())
        // A second KEXINIT inside the exchange ends it, strict or not; handleMessage only takes the first.
        assertFalse(plainMachine.handleMessage(plain))
        assertTrue(plainMachine.awaitIgnore())
        assertEquals("Disconnected", plainMachine.active())
    }

    @Test
    fun aKexInitWhileTheGroupExchangeRunsDisconnects() = runBlocking {
        val m = machine()
        m.handleMessage(plain)
        // The group (group 14) has come: this side's value goes out (KEX_DH_GEX_INIT).
        (m.config.target as CoroutineOwner).apply {
            kexAlgorithm = DigestKeyExchange("SHA-256")
            dhGexGroup = GexGroupBody(MpintValue(ModpGroups.GROUP14_PRIME.toByteArray()), MpintValue(byteArrayOf(2)))
        }
        assertTrue(m.awaitChannelOpen())
        assertEquals("WaitKexDhGexInit", m.active())
        assertTrue(m.awaitIgnore())
        assertEquals("Disconnected", m.active())
        assertEquals(listOf(30, 32, 1), m.sent)
    }

    @Test
    fun aKexInitWhileTheReplyIsAwaitedSendsAProtocolError() = runBlocking {
        val m = machine()
        m.handleMessage(plain)
        assertTrue(m.awaitIgnore())
        assertEquals("Disconnected", m.active())
        // KEX_ECDH_INIT, then SSH_MSG_DISCONNECT from WaitKex's step (KexStateBlock kind 10).
        assertEquals(listOf(30, 1), m.sent)
    }

    @Test
    fun disconnectedRefusesEvents() = runBlocking {
        val m = machine(serverMode = true)
        m.handleMessage(plain)
        assertFalse(m.isNotInState("bye"))
        assertFalse(m.awaitPing())
        assertFalse(m.awaitReply(ReplyMessage(BinaryBuffer())))
    }

    /** Authenticating's block (SuspendJob kind 17, which the Kotlin sources call AuthStateBlock): SUCCESS to Authenticated, FAILURE back to AuthenticationReady. */
    @Test
    fun authenticatingTakesTheReplyToTheRequest() = runBlocking {
        fun authenticating(owner: SshStateMachine) = createStdLibStateMachine("Auth") {
            val ready = StateNode("AuthenticationReady")
            val authenticated = StateNode("Authenticated")
            @Suppress("UNCHECKED_CAST")
            addInitialState(StateNode("Authenticating"), SuspendJob(owner, authenticated, ready, null, 17) as suspend StateNode.() -> Unit)
            addState(ready)
            addState(authenticated)
        }
        val owner = machine()
        val accepted = authenticating(owner)
        owner.authRequestPending = true
        assertEquals(ProcessingResult.PROCESSED, accepted.processEvent(StartEvent))
        assertEquals("Authenticated", accepted.activeStates().single().name)
        assertFalse(owner.authRequestPending)

        val refused = authenticating(owner)
        owner.authRequestPending = true
        refused.processEvent(UserauthFailure(listOf("publickey"), false))
        assertEquals("AuthenticationReady", refused.activeStates().single().name)
        assertEquals(listOf("publickey"), owner.lastAuthFailure!!.methods)
        assertFalse(owner.authRequestPending)
    }

    /** SshStateMachine2's first steps: CONNECT writes this side's version line, the server's version sends KEXINIT. */
    @Test
    fun connectWritesTheVersionLineAndTheServersVersionSendsKexInit() = runBlocking {
        val m = machine(connected = false)
        assertEquals("Unconnected", m.active())
        assertTrue(m.processEvent(ConnectHandler))
        assertEquals("WaitVersion", m.active())
        assertEquals("SSH-2.0-Haven\r\n", synchronized(m.pipe.written) { m.pipe.written.toString(Charsets.UTF_8.name()) })
        synchronized(m.pipe.written) { m.pipe.written.reset() }
        assertTrue(m.processEvent(ServerVersionReceived(VersionLineCodec(BinaryBuffer()).apply { versionString = "2.0-OpenSSH_9.2" })))
        assertEquals("WaitKexInit", m.active())
        assertEquals("SSH-2.0-OpenSSH_9.2", (m.config.target as CoroutineOwner).serverVersion)
        assertEquals(listOf(20), m.sent)
    }
}
