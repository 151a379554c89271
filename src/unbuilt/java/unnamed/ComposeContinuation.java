/*
 * Resumption frame for SftpViewModel.runOperation. invokeSuspend stores the incoming result, sets
 * the top bit of state, and calls runOperation again with null arguments and this object as the
 * continuation.
 */
package unnamed;

import java.util.List;

public final class ComposeContinuation extends ContinuationImpl3 {
   public String tag;
   public Object result;
   public int state;
   public final SftpViewModel owner;

   public ComposeContinuation(SftpViewModel owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing with Integer.MIN_VALUE sets the sign bit and keeps the lower bits; for example,
      // state 1 becomes -2147483647.
      this.state |= -2147483648;
      List entries = SftpViewModel.ENTRIES;
      return this.owner.runOperation(null, null, null, null, this);
   }
}
