/*
 * Continuation frame for a suspended UmlRecoveryManager.awaitLiveRecovery call that keeps two
 * string arguments and a timestamp across suspension. On resume it records the result, marks
 * resumeLabel and re-enters the call, letting an OperationException from it propagate.
 */
package unnamed;

public final class SuspendCallContinuation7 extends ContinuationImpl3 {
   public Object lastResult;
   public int resumeLabel;
   public String firstArg;
   public String secondArg;
   public long timestamp;
   public final UmlRecoveryManager owner;

   public SuspendCallContinuation7(UmlRecoveryManager owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws OperationException {
      this.lastResult = result;
      // sign bit marks that the call is being resumed
      this.resumeLabel |= Integer.MIN_VALUE;
      return this.owner.awaitLiveRecovery((String)null, (String)null, this);
   }
}
