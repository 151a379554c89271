package unnamed;

import kotlin.Unit;

/**
 * A remembered click or accessibility action that runs the action it wraps. Kinds 2, 3 and 9 to 18
 * are clicks (the settings screen's optional actions, the Keys screen's add-sheet rows) and give
 * Unit; kinds 20 and 21 are accessibility actions (a container's click, a sheet's dismiss) and
 * report the action as handled. The other kinds (22 to 24) wait with their callers.
 */
public final class ActionWrapper implements ValueProducer {
    public final ValueProducer action;
    public final byte kind;

    public ActionWrapper(ValueProducer action, byte kind) {
        if (!((kind >= 2 && kind <= 3) || (kind >= 9 && kind <= 18) || kind == 20 || kind == 21)) {
            throw new IllegalArgumentException("ActionWrapper kind " + kind + " is not in the build");
        }
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        action.invoke();
        if (kind == 20 || kind == 21) {
            return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }
}
