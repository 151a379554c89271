/*
 * Resume point for JsonHandler.loadSet: invokeSuspend stores the result, sets the label's top bit
 * and calls loadSet again with this continuation, passing null for the other arguments.
 */
package unnamed;

import java.util.HashSet;
import kotlin.coroutines.Continuation;

public final class SetLoadContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public Backend source;
   public String key;
   public HashSet cachedIds;

   public SetLoadContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return JsonHandler.loadSet(null, null, null, this);
   }
}
