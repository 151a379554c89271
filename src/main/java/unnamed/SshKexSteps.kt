package unnamed

import kotlin.coroutines.Continuation
import ru.nsk.kstatemachine.transition.EventAndArgument
import ru.nsk.kstatemachine.transition.TransitionParams

/*
 * The key-exchange steps of [KexStateMachine] (RFC 4253 section 7, strict key exchange as OpenSSH
 * offers it): their conditions over the machine's flags, guards, event types and state listeners.
 */

/**
 * A key-exchange step's condition that is a flag of the machine ([MutableStateFlow2]); conditions
 * built from flags are [NotExpression], [AndPredicate] and, for a step without one, [AlwaysPolicy].
 */
interface PredicateHolder : FlagPredicate

/** Where an event comes from when this side raises it itself (the host key's verification). */
enum class MessageMarker { INTERNAL }

/*
 * The event types the key-exchange steps take ([TypeChecker]'s kinds); the machine's events
 * implement them.
 */

/** A packet other than KEXINIT while a key exchange runs or before the first KEXINIT (kinds 5, 10, 15, 19, 21). */
interface NonKexRejectHandler : KindFiveEvent

/** A KEXINIT that offers strict key exchange (kinds 6, 7). */
interface StrictKexInitHandler : KindSixEvent

/** A KEXINIT without strict key exchange (kind 8). */
interface NonStrictKexInitHandler : KindEightEvent

/** A KEXINIT of a re-key (kind 9). */
interface RekeyKexInitHandler : KindNineEvent

/** SSH_MSG_KEX_DH_GEX_REPLY (kind 16). */
interface DhGexReply : KindSixteenEvent

/** The server's host key is verified (kind 18). */
interface HostKeyVerifiedHandler : KindEighteenEvent

/** KStateMachine's final state, as the key-exchange blocks test a target for it. */
interface FinalState : ru.nsk.kstatemachine.state.FinalState

/**
 * The guard of a key-exchange step whose condition is [condition] (kinds by step): the step runs
 * while the condition holds, tested against the machine's connection, whether it is the server
 * and whether a key exchange runs (the machine's flags read their own value).
 */
open class KexFallback(
    @JvmField val condition: FlagPredicate,
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck {
    override suspend fun check(event: EventAndArgument<*>): Boolean =
        condition.test(session.config, session.config.serverMode, session.kexInProgress)
}

/** The guard of a step taken before the first KEXINIT or on a KEXINIT without strict key exchange. */
class NonKexFallback(condition: FlagPredicate, session: SshStateMachine, continuation: Continuation<*>?, kind: Byte) :
    KexFallback(condition, session, continuation, kind)

/** The guard of the re-key step: it runs while re-keying. */
class RekeyFallback(condition: FlagPredicate, session: SshStateMachine, continuation: Continuation<*>?, kind: Byte) :
    KexFallback(condition, session, continuation, kind)

/** A state a key-exchange step goes to that the machine may build later ([value], set before the step's block runs). */
class StateRef {
    @JvmField var value: Lifecycle2? = null
}

/**
 * The handlers of WaitKex's and WaitNewKeys' steps ([KexStateBlock]) by [kind]: 0 the server's
 * key-exchange reply (checked, with its host key), 1 a group exchange's group (this side's value
 * goes out), 2 the first NEWKEYS, 3 a re-key's NEWKEYS (both switch the inbound keys on).
 */
class KexStepHandler(@JvmField val machine: SshStateMachine, @JvmField val kind: Byte) : MessageHandler {
    override suspend fun handle(message: SessionMessage) {
        when (kind.toInt()) {
            0 -> machine.handleKexReply((message.event as KexReplyEvent).message)
            1 -> machine.handleDhGexGroup()
            2 -> machine.config.activateInboundKeys(machine.strictKexGuard.value)
            else -> {
                machine.rekeyingGuard.value = false
                machine.config.activateInboundKeys(machine.strictKexGuard.value)
                // The re-key is over: the packets held back meanwhile are handled.
                (machine.config.target as? CoroutineOwner)?.rekeyInProgress = false
            }
        }
    }
}

/**
 * Entering one of the key-exchange states ([kind] names its phase): logged. Entering WaitHostKey
 * (kind 4: the reply and its host key are checked) sends NEWKEYS and raises the host key's
 * verification, which switches the keys out on.
 */
class SendKexAction(state: SessionHandle, session: SshStateMachine, kind: Byte) : ConnectedEntry(state, session, kind) {
    override suspend fun onEntry(transitionParams: TransitionParams<*>) {
        super.onEntry(transitionParams)
        if (kind.toInt() == 4) (session as SshStateMachine).handleHostKeyVerified()
    }
}

/** Leaving one of the key-exchange states ([kind] names its phase): logged. */
class ReceiveKexAction(state: SessionHandle, session: SshStateMachine, kind: Byte) : UnconnectedEntry(state, session, kind)

/**
 * The key exchange method [name] names (RFC 4253, 4419, 5656, 8268, 8731 and the hybrid ones), a
 * fresh instance (an exchange's secrets are its own); null for a method this side does not run.
 */
fun kexAlgorithmNamed(name: String): KexAlgorithm? = when (name) {
    "mlkem768x25519-sha256" -> MlKemKeyExchange()
    "mlkem768nistp256-sha256" -> MlKemHybridKeyExchange(NistCurve.NISTP256)
    "mlkem1024nistp384-sha384" -> MlKemHybridKeyExchange(NistCurve.NISTP384)
    "sntrup761x25519-sha512", "sntrup761x25519-sha512@openssh.com" -> SntrupHybridKeyExchange()
    "curve25519-sha256", "curve25519-sha256@libssh.org" -> DhKeyExchange()
    "ecdh-sha2-nistp256" -> NamedCurveKeyExchange("nistp256")
    "ecdh-sha2-nistp384" -> NamedCurveKeyExchange("nistp384")
    "ecdh-sha2-nistp521" -> NamedCurveKeyExchange("nistp521")
    "diffie-hellman-group18-sha512" -> ClientKeyExchange("SHA-512", ModpGroups.GROUP18_PRIME, ModpGroups.GENERATOR)
    "diffie-hellman-group16-sha512" -> ClientKeyExchange("SHA-512", ModpGroups.GROUP16_PRIME, ModpGroups.GENERATOR)
    "diffie-hellman-group-exchange-sha256" -> DigestKeyExchange("SHA-256")
    "diffie-hellman-group14-sha256" -> ClientKeyExchange("SHA-256", ModpGroups.GROUP14_PRIME, ModpGroups.GENERATOR)
    "diffie-hellman-group14-sha1" -> ClientKeyExchange("SHA-1", ModpGroups.GROUP14_PRIME, ModpGroups.GENERATOR)
    "diffie-hellman-group-exchange-sha1" -> DigestKeyExchange("SHA-1")
    "diffie-hellman-group1-sha1" -> ClientKeyExchange("SHA-1", ModpGroups.GROUP1_PRIME, ModpGroups.GENERATOR)
    else -> null
}

/** A cipher the transport's codec runs ([BlockCipher]'s [mode]), with its key and IV lengths. */
class CipherSpec(@JvmField val mode: Byte, @JvmField val keyLength: Int, @JvmField val ivLength: Int) {
    companion object {
        /** The cipher [name] names (RFC 4253 section 6.3, RFC 4344); null for one the codec lacks. */
        @JvmStatic
        fun named(name: String): CipherSpec? = when (name) {
            "aes128-ctr" -> CipherSpec(1, 16, 16)
            "aes256-ctr" -> CipherSpec(1, 32, 16)
            "aes128-cbc" -> CipherSpec(0, 16, 16)
            "aes256-cbc" -> CipherSpec(0, 32, 16)
            "3des-cbc" -> CipherSpec(2, 24, 8)
            else -> null
        }
    }
}

/** A MAC the codec runs ([HmacKey2]'s [variant]), its key length, and whether it is encrypt-then-MAC. */
class MacSpec(@JvmField val variant: Byte, @JvmField val keyLength: Int, @JvmField val etm: Boolean) {
    companion object {
        /** The MAC [name] names (RFC 4253 section 6.4, RFC 6668, OpenSSH's -etm forms); null for one the codec lacks. */
        @JvmStatic
        fun named(name: String): MacSpec? {
            val etm = name.endsWith("-etm@openssh.com")
            return when (name.removeSuffix("-etm@openssh.com")) {
                "hmac-sha2-256" -> MacSpec(1, 32, etm)
                "hmac-sha2-512" -> MacSpec(2, 64, etm)
                "hmac-sha1" -> MacSpec(0, 20, etm)
                else -> null
            }
        }
    }
}

/** The methods both KEXINITs agree on (RFC 4253 section 7.1): this side's first that the peer offers too. */
class NegotiatedMethods(
    @JvmField val kex: String,
    @JvmField val cipherOut: CipherSpec,
    @JvmField val cipherIn: CipherSpec,
    @JvmField val macOut: MacSpec,
    @JvmField val macIn: MacSpec,
)
