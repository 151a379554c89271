/*
 * Kotlin two-argument function reference whose invoke returns the smaller of two ints, boxed. MIN
 * is the shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntMinFunction2 extends FunctionReferenceImpl implements Function2 {

   public static final IntMinFunction2 MIN = new IntMinFunction2(2, IconSourceD.class, "min", "min(II)I", 1);

   public IntMinFunction2(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Arguments that are not Numbers throw ClassCastException; longs or doubles are cut down by
      // intValue before the comparison.
      return Integer.valueOf(Math.min(((Number)first).intValue(), ((Number)second).intValue()));
   }
}
