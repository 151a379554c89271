/*
 * Continuation frame for the owner's awaitSuspend. On resumption it saves the result, sets the top
 * bit of label to flag the re-entry, and calls awaitSuspend again with itself.
 */
package unnamed;

public final class ContinuationDelegate2 extends ContinuationImpl2 {
   public ChannelReader reader;
   public int count;
   public Object result;
   public int label;
   public final ChannelReader owner;

   public ContinuationDelegate2(ChannelReader owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitSuspend(this);
   }
}
