/*
 * Immutable value of a scale factor, a packed transform origin and an animation spec. equals uses
 * Float.compare for scale, PackedOrigin.isEqual for the origin and a null-safe check for the spec.
 * hashCode folds the same three in that order with multiplier 31, and toString prints the origin
 * through PackedOrigin.asString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Scale {
   public final float scale;
   public final long transformOrigin;
   public final MarkerInterface animationSpec;

   public Scale(float scale, long transformOrigin, MarkerInterface animationSpec) {
      this.scale = scale;
      this.transformOrigin = transformOrigin;
      this.animationSpec = animationSpec;
   }

   @Override
   public final String toString() {
      String var1 = PackedOrigin.asString(this.transformOrigin);
      StringBuilder var2 = new StringBuilder("Scale(scale=");
      var2.append(this.scale);
      var2.append(", transformOrigin=");
      var2.append(var1);
      var2.append(", animationSpec=");
      var2.append(this.animationSpec);
      var2.append(")");
      return var2.toString();
   }

   @Override
   public final int hashCode() {
      int var1 = Float.hashCode(this.scale) * 31;
      long var2 = this.transformOrigin;
      int var4 = PackedOrigin.VALUE;
      var1 = HashCombiner.combineLong(var1, 31, var2);
      // animationSpec is dereferenced here, so hashing needs it non-null, though the null-safe
      // check in equals accepts null.
      return this.animationSpec.hashCode() + var1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Scale)) {
         return false;
      } else {
         Scale var2 = (Scale)other;
         if (Float.compare(this.scale, var2.scale) != 0) {
            return false;
         } else if (!PackedOrigin.isEqual(this.transformOrigin, var2.transformOrigin)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.animationSpec, var2.animationSpec);
         }
      }
   }
}
