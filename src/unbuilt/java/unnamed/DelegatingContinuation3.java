/*
 * Continuation used by a ServiceHost suspend function. On resume it records the result, flags the
 * label, and re-enters the owner's internal suspend call with itself as the only non-null
 * argument.
 */
package unnamed;

public final class DelegatingContinuation3 extends ContinuationImpl3 {
   public ServiceHostInput input;
   public final ServiceHost owner;
   public Object result;
   public int label;

   public DelegatingContinuation3(ServiceHost owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The result is kept on the continuation, because the re-entered call receives nothing else:
      // its other two arguments are null.
      this.result = result;
      // marks the continuation as resumed before re-entering the suspend function
      this.label |= Integer.MIN_VALUE;
      return this.owner.invokeSuspendInternal(null, null, this);
   }
}
