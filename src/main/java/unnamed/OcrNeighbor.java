/*
 * Holds one neighbouring OcrNode with four measurements taken from some reference point: a centre
 * distance, a rectangle distance, and the offsets dx and dy. Instances are immutable values.
 * Equality, hashing and the string form all cover the node and the four doubles. Two neighbours
 * built from the same node and numbers are therefore interchangeable as map keys or set members.
 */
package unnamed;

public final class OcrNeighbor {
   public final double centerDistance;
   public final double dx;
   public final double dy;
   public final OcrNode node;
   public final double rectDistance;

   public OcrNeighbor(OcrNode node, double centerDistance, double rectDistance, double dx, double dy) {
      // Rejects a null node at once with a NullPointerException, rather than failing later in
      // hashCode or toString.
      node.getClass();
      this.node = node;
      this.centerDistance = centerDistance;
      this.rectDistance = rectDistance;
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OcrNeighbor)) {
         return false;
      } else {
         OcrNeighbor neighbor = (OcrNeighbor)other;
         if (!Objects2.equal(this.node, neighbor.node)) {
            return false;
         } else if (Double.compare(this.centerDistance, neighbor.centerDistance) != 0) {
            return false;
         } else if (Double.compare(this.rectDistance, neighbor.rectDistance) != 0) {
            return false;
         } else if (Double.compare(this.dx, neighbor.dx) != 0) {
            return false;
         } else {
            return Double.compare(this.dy, neighbor.dy) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Double.hashCode(this.dy) + HashUtils.combineDouble(this.dx, HashUtils.combineDouble(this.rectDistance, HashUtils.combineDouble(this.centerDistance, this.node.hashCode() * 31, 31), 31), 31);
   }

   @Override
   public final String toString() {
      OcrNode node = this.node;
      double centerDistance = this.centerDistance;
      double rectDistance = this.rectDistance;
      double dx = this.dx;
      double dy = this.dy;
      StringBuilder builder = new StringBuilder("OcrNeighbor(node=");
      builder.append(node);
      builder.append(", centerDistance=");
      builder.append(centerDistance);
      builder.append(", rectDistance=");
      builder.append(rectDistance);
      builder.append(", dx=");
      builder.append(dx);
      builder.append(", dy=");
      builder.append(dy);
      builder.append(")");
      return builder.toString();
   }
}
