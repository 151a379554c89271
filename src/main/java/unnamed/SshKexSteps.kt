package unnamed

import kotlin.coroutines.Continuation
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.transition.EventAndArgument
import ru.nsk.kstatemachine.transition.TransitionParams

/*
 * The key-exchange steps of [KexStateMachine] (RFC 4253 section 7, strict key exchange as OpenSSH
 * offers it): their conditions over the machine's flags, guards, event types and state listeners.
 */

/** A key-exchange step's condition: a flag of the machine ([MutableStateFlow2]) or one built from flags. */
interface PredicateHolder {
    fun holds(): Boolean
}

/** The condition [inner] does not hold. */
class NotExpression(@JvmField val inner: PredicateHolder) : PredicateHolder {
    override fun holds(): Boolean = !inner.holds()

    override fun toString(): String = "!$inner"
}

/** Both [first] and [second] hold. */
class AndPredicate(@JvmField val first: PredicateHolder, @JvmField val second: PredicateHolder) : PredicateHolder {
    override fun holds(): Boolean = first.holds() && second.holds()

    override fun toString(): String = "($first && $second)"
}

/** A step without a condition, as the key-exchange blocks name it. */
object AlwaysPolicy : PredicateHolder {
    override fun holds(): Boolean = true

    override fun toString(): String = "Always"
}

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

/** The guard of a step whose condition is [condition]: the step runs while it holds (kinds by step). */
class NonKexFallback(
    @JvmField val condition: PredicateHolder,
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck {
    override suspend fun check(event: EventAndArgument<*>): Boolean = condition.holds()
}

/** The guard of a strict-key-exchange step: the step runs while [condition] holds. */
class KexFallback(
    @JvmField val condition: PredicateHolder,
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck {
    override suspend fun check(event: EventAndArgument<*>): Boolean = condition.holds()
}

/** The guard of the re-key step: the step runs while [condition] (re-keying) holds. */
class RekeyFallback(
    @JvmField val condition: PredicateHolder,
    @JvmField val session: SshStateMachine,
    continuation: Continuation<*>?,
    @JvmField val kind: Byte,
) : TransitionCheck {
    override suspend fun check(event: EventAndArgument<*>): Boolean = condition.holds()
}

/** Entering one of the key-exchange states ([kind] names its phase): logged. */
class SendKexAction(
    @JvmField val state: SessionHandle,
    @JvmField val session: SshStateMachine,
    @JvmField val kind: Byte,
) : IState.Listener {
    override suspend fun onEntry(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("Key exchange state entered: " + state.name)
    }
}

/** Leaving one of the key-exchange states ([kind] names its phase): logged. */
class ReceiveKexAction(
    @JvmField val state: SessionHandle,
    @JvmField val session: SshStateMachine,
    @JvmField val kind: Byte,
) : IState.Listener {
    override suspend fun onExit(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("Key exchange state left: " + state.name)
    }
}
