package unnamed

import kotlin.reflect.KClass
import ru.nsk.kstatemachine.event.EventMatcher
import ru.nsk.kstatemachine.metainfo.MetaInfo
import ru.nsk.kstatemachine.state.FinalState
import ru.nsk.kstatemachine.state.IState
import ru.nsk.kstatemachine.state.State
import ru.nsk.kstatemachine.transition.EventAndArgument
import ru.nsk.kstatemachine.transition.TransitionParams
import ru.nsk.kstatemachine.transition.UnitGuardedTransitionBuilder

/*
 * The names under which the SSH state machines' transition blocks (AuthStateMachine,
 * KexStateMachine) use KStateMachine's transition builder (io.github.nsk90:kstatemachine-jvm):
 * each block builds a transition with an event matcher, a target state, a description of the
 * step (its MetaInfo) and, where the step has a condition, a guard; then adds it to its state and
 * attaches the step's handler as the transition's listener.
 */

/** KStateMachine's final state, as the transition blocks test a target for it. */
interface TerminalLifecycle : FinalState

/** A guard of a transition: whether the step may run for the event. */
interface TransitionCheck {
    suspend fun check(event: EventAndArgument<*>): Boolean
}

/** The handler of a step: it gets the event that triggered the transition. */
interface MessageHandler {
    suspend fun handle(message: SessionMessage)
}

/** A transition built by [EventMatcherBuilder], before and after its state takes it. */
class ActionRegistry(@JvmField val transition: ru.nsk.kstatemachine.transition.Transition<Event>) {
    fun listen(listener: ru.nsk.kstatemachine.transition.Transition.Listener): ru.nsk.kstatemachine.transition.Transition.Listener =
        transition.addListener(listener)

    fun addListener(listener: ru.nsk.kstatemachine.transition.Transition.Listener): ru.nsk.kstatemachine.transition.Transition.Listener =
        transition.addListener(listener)

    fun withListener(listener: ru.nsk.kstatemachine.transition.Transition.Listener): ru.nsk.kstatemachine.transition.Transition.Listener =
        transition.addListener(listener)
}

/** KStateMachine's event matcher over an [ItemPredicate] (an instance-of test). */
private class PredicateMatcher(
    private val predicate: ItemPredicate,
    override val eventClass: KClass<Event>,
) : EventMatcher<Event> {
    override suspend fun match(value: ru.nsk.kstatemachine.event.Event): Boolean =
        value is Event && predicate.test(value) == true
}

/**
 * KStateMachine's guarded transition builder for the transition [name] of [node]. The blocks set
 * the matcher ([checker] or [typeChecker]), the target ([source] or [state]; none to stay), the
 * step's description ([transition]) and the guard ([enterAction] or [fallback]).
 */
class EventMatcherBuilder(@JvmField val node: StateNode, @JvmField val name: String) {
    @JvmField var checker: ItemPredicate? = null
    @JvmField var typeChecker: ItemPredicate? = null
    @JvmField var source: IState? = null
    @JvmField var state: IState? = null
    @JvmField var transition: Transition? = null
    @JvmField var enterAction: TransitionCheck? = null
    @JvmField var fallback: TransitionCheck? = null

    fun buildMatcher(): ActionRegistry =
        buildGuardedTransition(node, name, checker ?: typeChecker, source ?: state, transition, enterAction ?: fallback)
}

/**
 * The same builder under the names the connected state's block ([ReceiveAction]) sets: the
 * matcher ([guard]), the target ([action]; none to stay), the description and the guard ([fallback]).
 */
class TransitionBuilder(@JvmField val node: IState, @JvmField val name: String) {
    @JvmField var guard: ItemPredicate? = null
    @JvmField var action: IState? = null
    @JvmField var transition: Transition? = null
    @JvmField var fallback: TransitionCheck? = null

    fun buildMatcher(): ActionRegistry = buildGuardedTransition(node, name, guard, action, transition, fallback)
}

/** KStateMachine's guarded transition [name] of [node], taking the events [matcher] takes. */
private fun buildGuardedTransition(
    node: IState,
    name: String,
    matcher: ItemPredicate?,
    target: IState?,
    transition: Transition?,
    guard: TransitionCheck?,
): ActionRegistry {
    matcher ?: throw IllegalStateException("Transition $name has no event matcher")
    @Suppress("UNCHECKED_CAST")
    val eventClass = (transition?.eventClass ?: Event::class) as KClass<Event>
    val builder = UnitGuardedTransitionBuilder<Event>(name, node)
    builder.eventMatcher = PredicateMatcher(matcher, eventClass)
    builder.targetState = target as State?
    builder.metaInfo = transition
    if (guard != null) builder.guard = { guard.check(this) }
    return ActionRegistry(SessionHandle.build(builder))
}

/** The steps of the connected state (its block is [ReceiveAction]'s state mode). */
enum class TransitionType {
    AUTHORIZE_AUTHENTICATED_PACKET,
    RECEIVE_GLOBAL_REQUEST,
    OPEN_CHANNEL,
    RECEIVE_CHANNEL_OPEN_CONFIRMATION,
    RECEIVE_CHANNEL_OPEN_FAILURE,
    SEND_CHANNEL_REQUEST,
    RECEIVE_CHANNEL_SUCCESS,
    RECEIVE_CHANNEL_FAILURE,
}

/** A step without a condition, as the connected state's block names it. */
object NoEventFilter {
    override fun toString(): String = "Always"
}

/** A step that raises no message, as the connected state's block names it. */
object EmptySet : Set<MessageType> by emptySet()

/**
 * The description of one step of an SSH state machine: its [step] name, the event class it
 * takes, its target state's name and whether that state is final, its condition, where its
 * events come from ([origins]), the actions it runs ([actions]) and a channel event it raises.
 */
class Transition(
    @JvmField val step: Enum<*>,
    @JvmField val eventClass: KClass<*>,
    @JvmField val targetName: String?,
    @JvmField val targetFinal: Boolean,
    @JvmField val condition: Any,
    @JvmField val origins: Set<*>,
    @JvmField val actions: Set<*>,
    @JvmField val channelEvent: Any?,
) : MetaInfo {
    override fun toString(): String = "Transition($step -> ${targetName ?: "stay"}, on ${eventClass.simpleName})"
}

/** A Kotlin class reference, as the blocks hand event classes to [Transition]. */
class TypeRef(private val type: KClass<Any>) : KClass<Any> by type

object TypeRefs {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun of(type: Class<*>): TypeRef = TypeRef(type.kotlin as KClass<Any>)
}

/** A step without a condition. */
object NoData {
    override fun toString(): String = "Always"
}

/** A step that runs no actions. */
object NoEvents : Set<MessageType> by emptySet()

/**
 * The listener of a transition: runs the step's handler with the event that triggered it
 * (a [MessageHandler], [SshProtocolCoroutine], or a code's suspend lambda over a [SessionMessage]).
 */
class ActionListener(private val handler: Any) : ru.nsk.kstatemachine.transition.Transition.Listener {
    @Suppress("UNCHECKED_CAST")
    override suspend fun onTriggered(transitionParams: TransitionParams<*>) {
        val message = SessionMessage(transitionParams.event)
        when (handler) {
            is MessageHandler -> handler.handle(message)
            is SshProtocolCoroutine -> handler(message)
            else -> (handler as suspend (SessionMessage) -> Unit)(message)
        }
    }
}

/**
 * What the transition blocks' handlers read of their machine ([SshStateMachine]): the connection
 * it runs for and where its events come from (a packet read from the peer, a command of this side).
 */
abstract class SessionContext(@JvmField val config: SshConnection) {
    @JvmField val parsedPacketSet: Set<DebugSetting> = setOf(DebugSetting.PARSED_PACKET)

    @JvmField val localCommandSet: Set<DebugSetting> = setOf(DebugSetting.LOCAL_COMMAND)
}
