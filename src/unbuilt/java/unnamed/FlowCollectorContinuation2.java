package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation2 extends ContinuationImpl3 {
   public int label;
   public Object result;
   public final FlowCollector2 collector;

   public FlowCollectorContinuation2(FlowCollector2 collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
