/*
 * Resumes DesktopManager.listWindowsWayland: invokeSuspend stores the result, sets label's sign
 * bit, and calls the method again with null and this continuation.
 */
package unnamed;

import sh.haven.core.local.DesktopManager;
import kotlin.coroutines.Continuation;

public final class ListWindowsWaylandContinuation extends ContinuationImpl3 {
   public final DesktopManager manager;
   public Object result;
   public int label;

   public ListWindowsWaylandContinuation(DesktopManager desktopManager, Continuation continuation) {
      super(continuation);
      this.manager = desktopManager;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.manager.listWindowsWayland(null, this);
   }
}
