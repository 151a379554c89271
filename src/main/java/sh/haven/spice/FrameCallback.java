/*
 * Callback interface with a single onFrame method that takes a FrameData; its Companion singleton
 * holds nothing.
 */
package sh.haven.spice;

public interface FrameCallback {
   Companion COMPANION = Companion.$$INSTANCE;

   void onFrame(FrameData frame);

   public static final class Companion {
      static final FrameCallback.Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
