/*
 * Saved state for the owner's swipeUi: five ints, a long, the last result and a label.
 */
package unnamed;

// Coroutine continuation
public final class SuspendingContinuation extends ContinuationImpl3 {
   public int firstInt;
   public int secondInt;
   public int thirdInt;
   public int fourthInt;
   public int fifthInt;
   public long savedLong;
   public Object result;
   public int label;
   public final HavenUiToolHandler owner;

   public SuspendingContinuation(HavenUiToolHandler owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only bit 31, so label 2 becomes 0x80000002. swipeUi is then
      // re-entered with a null first argument and this object.
      this.label |= Integer.MIN_VALUE;
      return this.owner.swipeUi(null, this);
   }
}
