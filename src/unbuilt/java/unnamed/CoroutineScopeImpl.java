package unnamed;

public final class CoroutineScopeImpl extends ScopedJob {
   public CoroutineScopeImpl(nf1 continuation, CoroutineContext2 coroutineContext2) {
      super(continuation, coroutineContext2);
   }

   /**
    * Always returns false, so this scope never takes over a failed child's exception.
    */
   @Override
   public final boolean handleChildFailure(Throwable th) {
      return false;
   }
}
