/*
 * Adapts a two-argument Kotlin function call into a setToggle call on the held target and returns
 * the shared UnitHolder instance as the function's result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BooleanIntCallbackAdapter implements Function2 {
    public final byte kind;
    public final ToggleTarget target;

    public BooleanIntCallbackAdapter(ToggleTarget toggleTarget, byte b) {
        this.kind = b;
        this.target = toggleTarget;
    }

    @Override
    public final Object invoke(Object index, Object checked) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        // Both branches unbox the same way and make the same call, so kind does not change what
        // happens. An index that is not an Integer, or a state that is not a Boolean, throws
        // ClassCastException, and a null argument throws NullPointerException when unboxed.
        switch (this.kind) {
            case 0:
                int intValue = (Integer) index;
                boolean booleanValue = (Boolean) checked;
                this.target.setToggle(intValue, booleanValue);
                return unitHolder;
            default:
                int intValue2 = (Integer) index;
                boolean booleanValue2 = (Boolean) checked;
                this.target.setToggle(intValue2, booleanValue2);
                return unitHolder;
        }
    }
}
