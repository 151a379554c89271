/*
 * Holds the arguments, locals and progress label of a suspended SuspendOperations.run call between
 * resumptions. invokeSuspend stores the incoming result, sets the sign bit of label, and re-enters
 * run with null and 0L arguments and this object as the continuation.
 */
package unnamed;

/**
 * Continuation for the suspending call in SuspendOperations.run.
 */
public final class SuspendStateMachine2 extends ContinuationImpl3 {
   public Object firstArg;
   public Object secondArg;
   public Mutex2 stateHolder;
   public long offset;
   public Object result;
   public int label;
   public final SuspendOperations owner;

   public SuspendStateMachine2(SuspendOperations owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, 0L, null, this);
   }
}
