/*
 * Same resumption state for ChannelSender.send: resuming stores the value, sets the top bit of
 * state via Integer.MIN_VALUE, and calls send again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for ChannelSender.send, storing the result and state bit.
 */
public final class SuspendContinuationWithSink extends ContinuationImpl3 {
   public final ChannelSender owner;
   public Object result;
   public int state;

   public SuspendContinuationWithSink(ChannelSender owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(Object value) {
      this.result = value;
      this.state |= Integer.MIN_VALUE;
      return this.owner.send((Object)null, this);
   }
}
