package unnamed;

import kotlin.jvm.functions.Function1;

/** A toggle's change callback bound to a string: whatever the toggle reports, the string goes to the target (ShowPointerMode's switch: the next input mode). */
public final class BoundStringCallback implements ResultCallback3 {
    public final Function1 target;
    public final String value;

    public BoundStringCallback(Function1 target, String value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object ignored) {
        target.invoke(value);
        return UnitHolder.INSTANCE;
    }
}
