/*
 * Two-dimensional offset stored as one long, with x's float bits in the high 32 bits and y's in
 * the low 32. Static helpers do arithmetic directly on the packed form and repack the result. The
 * instance wraps one packed value, and equality and hashing go by its exact bit pattern.
 */
package unnamed;

public final class Offset {
   public final long packedXY;
   /** The same packed long under the name some callers read it by. */
   public final long packedValue;

   /**
    * The app's Offset for a value that is either one already or ui-geometry's boxed Offset, which
    * the library's pointer and gesture callbacks hand over.
    */
   public static Offset from(Object boxed) {
      if (boxed instanceof androidx.compose.ui.geometry.Offset) {
         return new Offset(((androidx.compose.ui.geometry.Offset) boxed).getPackedValue());
      }
      // Any other type throws ClassCastException, and null comes back as null.
      return (Offset) boxed;
   }

   /**
    * Bit 0 of mask keeps the old x instead of the argument and bit 1 keeps the old y; for example,
    * mask 1 with x=5 and y=7 on packed (2,3) gives (2,7).
    */
   public static long copy(long packed, float x, float y, int mask) {
      float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int)(packed >> 32)) : x;
      float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int)(packed & 4294967295L)) : y;
      // The low half is masked so that the sign extension of a negative y's int cannot overwrite
      // x's bits.
      return (long)Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 4294967295L;
   }

   public static final long div(long packed, float operand) {
      // Each component is divided on its own; dividing by zero gives infinities or NaN under float
      // rules and does not throw.
      float x = Float.intBitsToFloat((int)(packed >> 32)) / operand;
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) / operand;
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final boolean equals_impl(long packed, long other) {
      // Compares raw bits, so 0.0 and -0.0 differ while two identical NaN patterns are equal.
      return packed == other;
   }

   public static final float getDistance_impl(long packed) {
      float x = Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L));
      // Euclidean length; the offset (3,4) gives a distance of 5.
      return (float) Math.sqrt(y * y + x * x);
   }

   public static final long minus(long packed, long other) {
      float x = Float.intBitsToFloat((int)(packed >> 32)) - Float.intBitsToFloat((int)(other >> 32));
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) - Float.intBitsToFloat((int)(other & 4294967295L));
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static final long plus(long packed, long other) {
      // The operands are added in the opposite order from minus, which gives the same result
      // because float addition is commutative.
      float x = Float.intBitsToFloat((int)(other >> 32)) + Float.intBitsToFloat((int)(packed >> 32));
      float y = Float.intBitsToFloat((int)(other & 4294967295L)) + Float.intBitsToFloat((int)(packed & 4294967295L));
      long xBits = Float.floatToRawIntBits(x);
      return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
   }

   public static final long times(long packed, float operand) {
      float x = Float.intBitsToFloat((int)(packed >> 32)) * operand;
      float y = Float.intBitsToFloat((int)(packed & 4294967295L)) * operand;
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static String toString_impl(long packed) {
      // masking the sign bits detects the NaN pattern that marks an unspecified offset
      if ((9223372034707292159L & packed) == 9205357640488583168L) {
         return "Offset.Unspecified";
      } else {
         // Any other value prints both components through FloatFormat inside Offset( and ).
         return StringConcat.join("Offset(", FloatFormat.format(Float.intBitsToFloat((int)(packed >> 32))), ", ",
               FloatFormat.format(Float.intBitsToFloat((int)(packed & 4294967295L))), ")");
      }
   }

   public Offset(long packedXY) {
      this.packedXY = packedXY;
      // Both fields are final and set from the same argument, so they always hold the same long.
      this.packedValue = packedXY;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Offset)) {
         return false;
      } else {
         long otherPacked = ((Offset)other).packedXY;
         // Matches equals_impl by comparing raw bits, which keeps equals consistent with
         // Long.hashCode of the same value.
         return this.packedXY == otherPacked;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedXY);
   }

   @Override
   public final String toString() {
      return toString_impl(this.packedXY);
   }
}
