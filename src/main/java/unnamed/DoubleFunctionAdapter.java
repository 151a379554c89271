/*
 * Lets a Kotlin Function1 act as a DoubleUnaryOperator by boxing the argument and unboxing the
 * Number result.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final byte variant;
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function, byte variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Both branches make the same call, so variant never changes the result. A non-Number or
        // null return throws on the cast or the unboxing.
        switch (this.variant) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
