package unnamed;

import ru.nsk.kstatemachine.state.ChildMode;
import ru.nsk.kstatemachine.state.DefaultState;

/**
 * A state of the SSH state machines (KStateMachine's DefaultState); the transition blocks read its
 * name as {@code name} or {@code id}.
 */
public class StateNode extends DefaultState implements Lifecycle2 {
    public final String name;
    public final String id;

    public StateNode(String name) {
        super(name, ChildMode.EXCLUSIVE);
        this.name = name;
        this.id = name;
    }

    /** A state whose children run in {@code childMode} (a state group). */
    public StateNode(String name, ChildMode childMode) {
        super(name, childMode);
        this.name = name;
        this.id = name;
    }
}
