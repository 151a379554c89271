/*
 * A Releasable that drops its DispatchTask listener reference when cleared.
 */
package unnamed;

public final class ReleasableHolder extends Releasable {
   public DispatchTask listener;

   @Override
   public final void clear() {
      this.listener = null;
   }
}
