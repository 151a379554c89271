package unnamed

import kotlin.coroutines.Continuation
import ru.nsk.kstatemachine.transition.EventAndArgument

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

/** A packet other than KEXINIT while a key exchange runs or before the first KEXINIT (kinds 5, 15, 19). */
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

/** Entering one of the key-exchange states ([kind] names its phase): logged. */
class SendKexAction(state: SessionHandle, session: SshStateMachine, kind: Byte) : ConnectedEntry(state, session, kind)

/** Leaving one of the key-exchange states ([kind] names its phase): logged. */
class ReceiveKexAction(state: SessionHandle, session: SshStateMachine, kind: Byte) : UnconnectedEntry(state, session, kind)
