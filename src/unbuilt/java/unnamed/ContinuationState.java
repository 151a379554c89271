package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds the resume result. The top bit of label is set before owner.resume is re-entered.
 */
public final class ContinuationState extends Continuation2 {
   public Object result;
   public int label;
   public final BinaryBitmap owner;

   public ContinuationState(BinaryBitmap owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
