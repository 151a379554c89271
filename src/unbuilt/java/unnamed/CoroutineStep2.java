/*
 * Continuation frame for persistLongPressGestures. Resuming records the result, sets state's top
 * bit to flag the re-entry, and calls the method again with a null argument and this frame.
 */
package unnamed;

public final class CoroutineStep2 extends ContinuationImpl2 {
   public Object result;
   public int state;
   public final AppSettingsStore owner;

   public CoroutineStep2(AppSettingsStore owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.persistLongPressGestures(null, this);
   }
}
