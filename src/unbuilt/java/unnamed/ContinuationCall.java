/*
 * Continuation frame for the owner's move call. invokeSuspend stores the resumed result, sets the
 * top bit of state to mark a resumption, and re-enters move with null arguments and this frame.
 */
package unnamed;

public final class ContinuationCall extends ContinuationImpl2 {
   public Object result;
   public int state;
   public final ReticulumFileSystem owner;

   public ContinuationCall(ReticulumFileSystem owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.move(null, null, this);
   }
}
