package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class FlowContinuation3 extends ContinuationImpl3 {
   public int label;
   public Mutex collector;
   public String tag;
   public Object result;
   public final CallDispatcher owner;

   public FlowContinuation3(CallDispatcher owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resumption, so dispatch continues from the saved
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatch(null, this);
   }
}
