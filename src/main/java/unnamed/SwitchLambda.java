package unnamed;

import kotlin.Unit;

/**
 * Kinds 6-8: the buttons of KeyScreensKt.ToggleActions. Each runs the shared toggle handler first,
 * then its own action (6 stop, 7 the backing disk's check, 8 the user disk's check).
 */
public final class SwitchLambda implements ValueProducer {
    public final ValueProducer toggle;
    public final ValueProducer action;
    public final byte kind;

    public SwitchLambda(ValueProducer toggle, ValueProducer action, byte kind) {
        if (kind < 6 || kind > 8) {
            throw new IllegalArgumentException("SwitchLambda kind " + kind + " is not in the build");
        }
        this.toggle = toggle;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.toggle.invoke();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
