/*
 * Immutable pair of left and right float levels with value equality, for use as a VolumeSpec.
 */
package unnamed;

public final class Volume implements VolumeSpec {
   public final float left;
   public final float right;

   public Volume(float left, float right) {
      this.left = left;
      this.right = right;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Volume)) {
         return false;
      }
      Volume volume = (Volume) other;
      // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
      if (Float.compare(left, volume.left) != 0) {
         return false;
      }
      return Float.compare(right, volume.right) == 0;
   }

   @Override
   public final int hashCode() {
      // Matches equals, because Float.hashCode also separates 0.0 from -0.0.
      int result = Float.hashCode(left) * 31;
      return Float.hashCode(right) + result;
   }

   @Override
   public final String toString() {
      return "Volume(left=" + left + ", right=" + right + ")";
   }
}
