/*
 * Continuation frame for CoroutineUtils.runPhase that holds the auth handle, load phase, holders,
 * step and progress. On resume it saves the result, sets the sign bit of label, and calls runPhase
 * again with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl3 {
   public AuthHandle authHandle;
   public LoadPhase loadPhase;
   public LongValueHolder longHolder;
   public RequestState requestState;
   public int step;
   public float progress;
   public Object result;
   public int label;

   public ResultContinuation(Continuation3 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CoroutineUtils.runPhase(null, null, null, this);
   }
}
