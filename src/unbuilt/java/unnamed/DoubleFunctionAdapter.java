package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * Adapts a one-argument function to DoubleUnaryOperator. The function's result must be a Number,
 * or the cast throws ClassCastException.
 */
public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final byte variant;
    public final wz2 function;

    public DoubleFunctionAdapter(wz2 function, byte variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Both variants box the input and unbox the result in the same way.
        switch (this.variant) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
