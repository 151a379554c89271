/*
 * Resumption object for a suspending produce on IoDispatcher: it stores the result, sets label's
 * top bit and calls produce again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ProduceContinuation extends ContinuationImpl3 {
   public Object result;
   public int label;
   public final IoDispatcher owner;

   public ProduceContinuation(IoDispatcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.produce(null, this);
   }
}
