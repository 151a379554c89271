package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueCollectorContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final ValueCollector collector;


   public ValueCollectorContinuation(ValueCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumption, so emit continues from the saved state instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
