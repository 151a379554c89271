/*
 * Color adapter that returns every color unchanged, passing both spaces and the render intent to
 * the superclass.
 */
package unnamed;

public final class IdentityTransform extends ColorAdapter {
   @Override
   public final long convertColor(long color) {
      return color;
   }

   public IdentityTransform(ColorSpaceModel source, ColorSpaceModel destination, int renderIntent) {
      super(source, destination, renderIntent);
   }
}
