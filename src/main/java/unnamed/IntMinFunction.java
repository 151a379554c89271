/*
 * Function reference object that wraps Math.min for two arguments. Each argument is cast to Number
 * and truncated with intValue, so min(2.9, 5) gives 2. INSTANCE is the shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntMinFunction extends FunctionReferenceImpl implements Function2 {
    public static final IntMinFunction INSTANCE = new IntMinFunction(2, IconSourceD.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Math.min(((Number) obj).intValue(), ((Number) obj2).intValue());
    }

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
