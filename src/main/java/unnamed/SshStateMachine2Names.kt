package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.state.invoke
import ru.nsk.kstatemachine.state.pseudo.DefaultHistoryState
import ru.nsk.kstatemachine.statemachine.BuildingStateMachine
import ru.nsk.kstatemachine.statemachine.StateMachine
import ru.nsk.kstatemachine.transition.TransitionParams

/*
 * The names under which SshStateMachine2 (the definition of SshStateMachine's machine: its
 * states, their blocks and the machine-wide transitions) reaches KStateMachine
 * (io.github.nsk90:kstatemachine-jvm) and the SSH machine's own classes.
 */

/** Where SshStateMachine2's packet steps take their events from: packets read from the peer. */
val SshStateMachine.defaultEvents: Set<DebugSetting>
    get() = parsedPacketSet

/** Where the CONNECT step takes its event from: a command of this side. */
val SshStateMachine.connectEvents: Set<DebugSetting>
    get() = localCommandSet

/** A step without a condition, as SshStateMachine2 names it. */
val NoEventFilter.AlwaysPolicy: AlwaysPolicy
    get() = unnamed.AlwaysPolicy.INSTANCE

/** The transition's target state ([TransitionBuilder.action]); none to stay. */
var TransitionBuilder.target: IState?
    get() = action
    set(value) {
        action = value
    }

/** The step's description ([TransitionBuilder.transition]). */
var TransitionBuilder.spec: Transition?
    get() = transition
    set(value) {
        transition = value
    }

fun TransitionBuilder.build(): ActionRegistry = buildMatcher()

/** Adds a built transition to the machine itself (a state adds it through [SessionHandle.addTransition]). */
fun IState.addTransition(matcher: ActionRegistry): ActionRegistry {
    addTransition(matcher.transition)
    return matcher
}

/** Attaches the step's handler to the transition. */
fun ActionRegistry.addAction(listener: ru.nsk.kstatemachine.transition.Transition.Listener) = addListener(listener)

/** Adds a machine listener while the machine is being defined. */
fun BuildingStateMachine.dispatch(listener: StateMachine.Listener): StateMachine.Listener = addListener(listener)

/** KStateMachine's setInitialState. */
fun IState.setInitial(state: IState?) = setInitialState(state ?: throw NullPointerException("No initial state"))

/**
 * Runs a state's block ([block], one of the code's `suspend State.() -> Unit` classes) on [state]
 * as KStateMachine's `state { }` does, for a caller that hands its own frame as [continuation].
 */
@Suppress("UNCHECKED_CAST")
fun AppUtils.awaitAction(state: IState?, block: Any?, continuation: Continuation<*>): Any? {
    val body = block as suspend IState.() -> Unit
    val target = state ?: throw NullPointerException("No state for the block")
    return (suspend { target.invoke(body) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A key-exchange handler built with a machine that may be null (it must not be, by then). */
fun KexContinuation(machine: SshStateMachine?, continuation: Continuation<*>?, kind: Byte): KexContinuation =
    KexContinuation(machine ?: throw NullPointerException("No SSH state machine"), continuation, kind)

/** A step's guard or handler built with a machine that may be null (it must not be, by then). */
fun ConnectionSuspendLambda(session: SshStateMachine?, continuation: Continuation<*>?, kind: Byte): ConnectionSuspendLambda =
    ConnectionSuspendLambda(session ?: throw NullPointerException("No SSH state machine"), continuation, kind)

/** Entering a state: logged, as [ConnectedEntry] does. */
fun UnconnectedEntry(state: SessionHandle, session: SessionContext?): ConnectedEntry =
    ConnectedEntry(state, session ?: throw NullPointerException("No SSH state machine"), 0)

/** Leaving the Unconnected state: logged. */
class UnconnectedExit : IState.Listener {
    override suspend fun onExit(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("SSH state left: " + transitionParams.transition.sourceState.name)
    }
}

/** The machine's own listener: each transition it takes is logged. */
class SessionObserver(@JvmField val machine: StateMachine) : StateMachine.Listener {
    override suspend fun onTransitionTriggered(transitionParams: TransitionParams<*>) {
        CoroutineOwner.logger.debug("SSH transition " + transitionParams.transition.name + " in " + machine.name)
    }
}

/** This side's command to connect: CONNECT's event (the identification line goes out). */
object ConnectHandler : AbstractSubject()

/**
 * KStateMachine's history state under the name SshStateMachine2 builds (a re-key's NEWKEYS returns
 * through it): entering it enters the last active state of its parent, or [defaultState] when the
 * parent has not been active yet (the parent's initial state while none is set).
 */
class HistoryNode(name: String?) : DefaultHistoryState(name), Lifecycle2 {
    private var chosen: IState? = null

    override var defaultState: IState
        get() = chosen ?: super.defaultState
        set(value) {
            chosen = value
        }
}
