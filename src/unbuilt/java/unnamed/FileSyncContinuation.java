/*
 * Continuation frame that re-enters owner.syncFile when resumed, passing itself with null for the
 * other two arguments and keeping the resumed result in its result field.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FileSyncContinuation extends ContinuationImpl3 {
   public File file;
   public CoroutineStep step;
   public Object result;
   public int label;

   public final UmlDesktop owner;

   public FileSyncContinuation(UmlDesktop owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets bit 31 of label and leaves the lower bits unchanged.
      this.label |= -2147483648;
      Object outcome = this.owner.syncFile(null, null, this);
      // COROUTINE_SUSPENDED is passed back untouched, and any other outcome is wrapped in a
      // FailureCheck.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new FailureCheck(outcome);
   }
}
