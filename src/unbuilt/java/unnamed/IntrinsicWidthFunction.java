/*
 * Wraps LayoutMeasurable.maxIntrinsicWidth as a two-argument function object. invoke casts its
 * first argument to the measurable and its second to a Number for the int parameter, then boxes
 * the result. INSTANCE is a shared single instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntrinsicWidthFunction extends m03 implements Function2 {
    public static final IntrinsicWidthFunction INSTANCE = new IntrinsicWidthFunction(2, LayoutMeasurable.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Integer.valueOf(((LayoutMeasurable) p1).maxIntrinsicWidth(((Number) p2).intValue()));
    }

    public IntrinsicWidthFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
