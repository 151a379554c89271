/*
 * Resumes ChannelSource.read: stores the result, sets the sign bit of label to mark a resumption,
 * and calls read again with null and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation34 extends ContinuationImplBase {
   public final ChannelSource delegate;
   public Object result;
   public int label;

   public SuspendContinuation34(ChannelSource delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.delegate.read(null, this);
   }
}
