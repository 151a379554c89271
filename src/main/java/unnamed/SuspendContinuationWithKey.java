/*
 * Holds the saved locals and result of a suspended removeKey call on its repository, and re-enters
 * removeKey with itself when resumed.
 */
package unnamed;

public final class SuspendContinuationWithKey extends ContinuationImpl3 {
   public String alias;
   public int step;
   public Object result;
   public int index;
   public final SshKeyRepository2 repository;

   public SuspendContinuationWithKey(SshKeyRepository2 repository, ContinuationImpl3 completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.index |= 0x80000000;
      return this.repository.removeKey(null, this);
   }
}
