/*
 * Continuation frame for a suspended DesktopToolHost.lookup call. cacheKey and cacheMap keep that
 * call's locals across a suspension; on resume invokeSuspend records the result, marks resumeLabel
 * and calls lookup again with this frame.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheLookupContinuation extends ContinuationImpl3 {
   public Object lastResult;
   public int resumeLabel;
   public String cacheKey;
   public ConcurrentHashMap cacheMap;
   public final DesktopToolHost owner;

   public CacheLookupContinuation(DesktopToolHost owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.lastResult = result;
      // sign bit marks that the call is being resumed
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.owner.lookup((WorkspaceDisplayItem)null, (BindingConfig)null, this);
   }
}
