package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.nsk.kstatemachine.state.activeStates

/** The SSH session's state machine: key exchange (strict or not, first or re-key), user auth, disconnect. */
@RunWith(RobolectricTestRunner::class)
class SshStateMachineTest {
    /** The machine over a connection that is its own target, as the handlers need one (no re-key timer). */
    private fun machine(serverMode: Boolean = false) = SshStateMachine(
        SshSessionContext(
            SshConnection(serverMode).apply {
                target = this
                rekeyInterval = 0
                scope = CoroutineScope(Dispatchers.Unconfined)
            },
        ),
    )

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

        val late = machine()
        assertTrue(late.awaitPing())
        assertTrue(late.nonKexGuard.value)
        late.handleMessage(strict)
        assertEquals("Disconnected", late.active())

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
    fun authenticationThenRekey() = runBlocking {
        val m = machine()
        m.handleMessage(strict)
        m.awaitReply(ReplyMessage(BinaryBuffer()))
        m.awaitAuthRequest()
        m.awaitRekeyDone()
        assertEquals("WaitServiceAccept", m.active())
        assertFalse(m.awaitUserauthService("ssh-connection"))
        assertTrue(m.awaitUserauthService("ssh-userauth"))
        assertTrue(m.awaitingUserAuth)
        m.awaitServiceDone()
        assertEquals("PostAuthenticated", m.active())
        assertFalse(m.anyKexStateActive())

        m.awaitKexStart()
        assertEquals("WaitKexInit", m.active())
        // During a re-key packets before KEXINIT are not recorded, and the strict rule does not apply.
        m.awaitPing()
        assertFalse(m.nonKexGuard.value)
        m.handleMessage(plain)
        assertTrue(m.awaitPing())
        assertEquals("WaitKex", m.active())
        m.awaitChannelOpen()
        m.awaitReply(ReplyMessage(BinaryBuffer()))
        m.awaitAuthRequest()
        m.awaitRekeyDone()
        assertEquals("PostAuthenticated", m.active())
        assertFalse(m.rekeyingGuard.value)
    }

    @Test
    fun disconnectedRefusesEvents() = runBlocking {
        val m = machine(serverMode = true)
        m.handleMessage(plain)
        assertFalse(m.isNotInState("bye"))
        assertFalse(m.awaitPing())
        assertFalse(m.awaitReply(ReplyMessage(BinaryBuffer())))
    }
}
