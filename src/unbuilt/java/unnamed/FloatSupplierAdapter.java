/*
 * Exposes a ValueSource as a FloatProvider whose getValue reads the source and converts the Number
 * to float. Equality and hash follow the source, matching any FloatProvider that is also
 * FunctionDelegating with an equal delegate.
 */
package unnamed;

public final class FloatSupplierAdapter implements FloatProvider, FunctionDelegating {
   public final ValueSource source;

   public FloatSupplierAdapter(ValueSource supplier) {
      this.source = supplier;
   }

   public final float getValue() {
      return ((Number)this.source.get()).floatValue();
   }

   public final boolean equals(Object object) {
      boolean result = true;
      if(!(object instanceof FloatProvider) || !(object instanceof FunctionDelegating)) {
         result = false;
      } else if(!this.source.equals(((FunctionDelegating)object).getFunctionDelegate())) {
         result = false;
      }

      return result;
   }

   public final FunctionDelegate getFunctionDelegate() {
      return this.source;
   }

   public final int hashCode() {
      return this.source.hashCode();
   }
}
