package unnamed;

public final class CoroutineResumer extends ContinuationImpl3 {
   public String path;
   public int label;
   public Object result;
   public final ReticulumFileSystem owner;

   public CoroutineResumer(ReticulumFileSystem owner, ContinuationImpl3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit in label marks this continuation as resumed before read is re-entered with
      // it.
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(0L, this, null);
   }
}
