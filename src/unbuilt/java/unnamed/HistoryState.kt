/*
 * Remembers the last state recorded into its parent and falls back to a default state. recordState
 * stores the state. After each processed action, the stored state follows the transition's target
 * only when StateChecks.isRelated accepts the pair. attachTo either checks that the default
 * belongs to the parent's states or adopts the parent's initial state.
 */
package unnamed

/** State that remembers the last recorded state, falling back to a default state. */
class HistoryState(name: String?) : StateBase(name) {
    /** Fallback state; must be one of the parent's states. */
    var defaultState: SessionHandle? = null
    var currentState: SessionHandle? = null
    override fun cleanup(): Unit {
        currentState = null
        defaultState = null
    }

    override fun clearRecordedState(): Unit {
        currentState = null
    }

    override fun recordState(fromState: StateNode): Unit {
        currentState = fromState
    }

    override suspend fun process(action: SessionMessage): Unit {
        super.process(action)
        updateCurrentState(action)
    }

    private fun updateCurrentState(data: SessionMessage): Unit {
        val newState = (data.transition.targetState()) ?: return
        // Until recordState has run, transitions are ignored and nothing is tracked.
        val fromState = currentState ?: return
        if (StateChecks.isRelated(newState, fromState)) {
            currentState = newState
        }
    }

    override fun attachTo(state: StateNode): Unit {
        super.attachTo(state)
        val nestedState = defaultState
        if (nestedState != null)
            // Throws IllegalArgumentException when the default is not one of the parent's states.
            require(nestedState in state.content.states) {
                "Default state ${checkNotNull(defaultState) { "Internal error, default state is not set" }} is not a neighbour of $this"
            }
        else
            defaultState = state.content.initialState
    }
}
