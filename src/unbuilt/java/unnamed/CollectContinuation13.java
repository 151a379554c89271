package unnamed;

import java.util.Iterator;

/**
 * Keeps the locals of a suspended ServiceHost.collect, among them an iterator and two ServiceHost
 * references, across suspension points. It resumes that call by handing itself back to collect.
 */
public final class CollectContinuation13 extends ContinuationImpl3 {
   public ServiceHost L$0;
   public Iterator L$1;
   public ServiceHost L$2;
   public Object result;
   public int label;
   public final ServiceHost owner;

   public CollectContinuation13(ServiceHost owner, ContinuationImpl3 $completion) {
      super($completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks label as a re-entry with this saved state rather than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(this);
   }
}
