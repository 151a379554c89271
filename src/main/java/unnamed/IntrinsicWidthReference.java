/*
 * A singleton Kotlin function reference to LayoutMeasurable.minIntrinsicWidth. Given a measurable
 * and an int, it returns the boxed minimum intrinsic width for that int.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntrinsicWidthReference extends FunctionReferenceImpl implements Function2 {
    public static final IntrinsicWidthReference INSTANCE;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LayoutMeasurable layoutMeasurable = (LayoutMeasurable) obj;
        // A null or non-Number second argument throws when it is cast or unboxed.
        return Integer.valueOf(layoutMeasurable.minIntrinsicWidth(((Number) obj2).intValue()));
    }

    static {
        IntrinsicWidthReference reference2 = new IntrinsicWidthReference(2, LayoutMeasurable.class, "minIntrinsicWidth", "minIntrinsicWidth(I)I", 0);
        INSTANCE = reference2;
    }

    public IntrinsicWidthReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
