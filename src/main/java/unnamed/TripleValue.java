/*
 * Holds three values of any type, each possibly null, as one serializable value with
 * component-wise equality, hashing and a parenthesised text form.
 */
package unnamed;

import java.io.Serializable;

/** A generic immutable triple. */
public final class TripleValue implements Serializable {
      
   /**
    * The fields are final, so the references cannot change, but a mutable object stored in one can
    * still change.
    */
   public final Object first;
   
   public final Object second;
   
   public final Object third;
   
   public TripleValue(Object first, Object second, Object third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
   
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof TripleValue)) return false;
      TripleValue other = (TripleValue)obj;
      if (!Objects2.areEqual(this.first, other.first)) return false;
      if (!Objects2.areEqual(this.second, other.second)) return false;
      return Objects2.areEqual(this.third, other.third);
   }
   
   @Override
   public final int hashCode() {
      // Nulls count as 0. With component hashes 1, 2 and 3, the result is (1*31+2)*31+3 = 1026.
      int result = this.first == null ? 0 : this.first.hashCode();
      result = result * 31 + (this.second == null ? 0 : this.second.hashCode());
      return result * 31 + (this.third == null ? 0 : this.third.hashCode());
   }
   
   @Override
   public final String toString() {
      // Prints, for example, (a, 1, null).
      return "(" + this.first + ", " + this.second + ", " + this.third + ')';
   }
}
