/*
 * Immutable key built from a typeface, a family name and a style. Both equals and hashCode use all
 * three fields, so keys with equal triples compare equal and hash alike.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceKey {
   public final Typeface typeface;
   public final String familyName;
   public final int style;

   public TypefaceKey(Typeface typeface, String familyName, int style) {
      this.typeface = typeface;
      this.familyName = familyName;
      this.style = style;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TypefaceKey)) {
         return false;
      } else {
         TypefaceKey that = (TypefaceKey)other;
         if (this.style != that.style) {
            return false;
         } else if (Objects.equals(this.typeface, that.typeface) && Objects.equals(this.familyName, that.familyName)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The array order is typeface, name, style, and Objects.hash combines the values in that
      // order; keep these fields in step with the ones compared in equals.
      Object[] values = new Object[3];
      Integer boxedStyle = this.style;
      values[0] = this.typeface;
      values[1] = this.familyName;
      values[2] = boxedStyle;
      return Objects.hash(values);
   }
}
