/*
 * Continuation frame for ConnectionManager.refreshConnections, with a slot for a
 * ConnectionProfile. On resume it saves the result, sets the sign bit of label, and calls
 * refreshConnections again with itself.
 */
package unnamed;

public final class ProcessingContinuation extends ContinuationImpl3 {
   public ConnectionProfile profile;
   public Object result;
   public int label;
   public final ConnectionManager owner;

   public ProcessingContinuation(ConnectionManager owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshConnections(null, this);
   }
}
