/*
 * Runs two one-argument callbacks in turn with one integer code picked by kind, then returns the
 * shared unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyPressAction2 implements ValueProducer {
    public final byte kind;
    public final Function1 first;
    public final Function1 second;

    public KeyPressAction2(Function1 first, Function1 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        Function1 second = this.second;
        Function1 first = this.first;
        // Kind 0 passes 14, and every other kind, negatives included, passes 65288. The first
        // callback runs before the second, so an exception from it means the second never runs.
        switch (kind) {
            case 0: {
                Integer code = 14;
                first.invoke(code);
                second.invoke(code);
                return unit;
            }
            default: {
                Integer code = 65288;
                first.invoke(code);
                second.invoke(code);
                return unit;
            }
        }
    }
}
