/*
 * Holds the state of a suspended storeNewConfig call in its fields, so that resuming re-enters
 * that method with this object as its continuation.
 */
package unnamed;

/**
 * Continuation for the suspending {@code TunnelConfigStore.storeNewConfig};
 * carries state across re-entry.
 */
public final class ProcessStepContinuation extends ContinuationImpl3 {
   public String type;
   public String name;
   public String id;
   public TunnelConfig config;
   public byte[] bytes;
   public final TunnelConfigStore store;
   public Object result;
   public int label;

   public ProcessStepContinuation(TunnelConfigStore store, ContinuationImpl3 completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label to mark this call as a resumption. The four arguments are passed
      // as null because the working state lives in these fields.
      this.label |= Integer.MIN_VALUE;
      return this.store.storeNewConfig(null, null, null, null, this);
   }
}
