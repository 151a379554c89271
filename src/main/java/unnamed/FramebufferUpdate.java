/*
 * A value object for a framebuffer update that records only how many rectangles the update holds.
 * Two updates are equal exactly when their counts match. hashCode and toString are also derived
 * from that count, so updates work as map keys and print as
 * FramebufferUpdate(numberOfRectangles=n).
 */
package unnamed;

public final class FramebufferUpdate {
   public final int numberOfRectangles;

   public FramebufferUpdate(int numberOfRectangles) {
      this.numberOfRectangles = numberOfRectangles;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FramebufferUpdate)) {
         return false;
      } else {
         FramebufferUpdate update = (FramebufferUpdate)other;
         if (this.numberOfRectangles != update.numberOfRectangles) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.numberOfRectangles);
   }

   @Override
   public final String toString() {
      return HashUtils.concat("FramebufferUpdate(numberOfRectangles=", this.numberOfRectangles, ")");
   }
}
