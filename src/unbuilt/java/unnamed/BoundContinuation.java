/*
 * Carries a suspended loadConnections call on a ConnectionsViewModel. On resumption, invokeSuspend
 * stores the result, sets the sign bit of label and re-enters loadConnections, passing itself as
 * the continuation.
 */
package unnamed;

public final class BoundContinuation extends ContinuationImpl3 {
   public int label;
   public final ConnectionsViewModel owner;
   public Object result;

   public BoundContinuation(ConnectionsViewModel owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadConnections(0, this, null, null);
   }
}
