package unnamed;

import ru.nsk.kstatemachine.state.IState;
import ru.nsk.kstatemachine.transition.Transition;
import ru.nsk.kstatemachine.transition.UnitGuardedTransitionBuilder;

/**
 * KStateMachine's state (IState) as the state machines' transition blocks see their receiver:
 * they register entry and exit listeners on it and add the transitions they build.
 */
public interface SessionHandle extends IState {
    /** Adds a state listener (its entry or exit handler). */
    default <L extends IState.Listener> L register(L listener) {
        return addListener(listener);
    }

    /** Adds a built transition to this state; returns it, so a listener can be attached. */
    default ActionRegistry addMatcher(ActionRegistry matcher) {
        addTransition(matcher.transition);
        return matcher;
    }

    /** Adds a built transition to this state, as the connected state's block names it. */
    default ActionRegistry addTransition(ActionRegistry matcher) {
        return addMatcher(matcher);
    }

    /** Builds the transition [builder] describes (KStateMachine's build, which Kotlin code reaches only through its inline builders). */
    static Transition<Event> build(UnitGuardedTransitionBuilder<Event> builder) {
        return builder.build();
    }
}
