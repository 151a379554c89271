package unnamed

import ru.nsk.kstatemachine.state.ChildMode
import ru.nsk.kstatemachine.state.DefaultState
import ru.nsk.kstatemachine.state.FinalState

/** App names of KStateMachine types (io.github.nsk90:kstatemachine-jvm); no logic of their own. */
typealias ProcessingResult = ru.nsk.kstatemachine.statemachine.ProcessingResult

/** KStateMachine's final state under the app's name; `id` is the state's name, as Java callers read it. */
open class TerminalState(name: String?, childMode: ChildMode = ChildMode.EXCLUSIVE) : DefaultState(name, childMode), TerminalLifecycle {
    @JvmField val id: String? = name
}

/** KStateMachine's composite state under the app's name (a [StateNode], so the transition blocks take it). */
open class StateGroup(name: String?, childMode: ChildMode = ChildMode.EXCLUSIVE) : StateNode(name, childMode)
