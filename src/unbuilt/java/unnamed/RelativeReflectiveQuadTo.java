package unnamed;

/**
 * A path segment given by two offsets. Equality and hash both use dx and dy.
 */
public final class RelativeReflectiveQuadTo extends PathSegment {
   public final float dx;
   public final float dy;

   public RelativeReflectiveQuadTo(float dx, float dy) {
      super(1);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object var1) {
      if(this == var1) {
         return true;
      } else if(!(var1 instanceof RelativeReflectiveQuadTo)) {
         return false;
      } else {
         RelativeReflectiveQuadTo var2 = (RelativeReflectiveQuadTo)var1;
         // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
         // matches Float.hashCode.
         if(Float.compare(this.dx, var2.dx) != 0) {
            return false;
         } else {
            return Float.compare(this.dy, var2.dy) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
   }

   @Override
   public final String toString() {
      return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ")";
   }
}
