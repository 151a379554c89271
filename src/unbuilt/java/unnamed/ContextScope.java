package unnamed;

/**
 * Holds one context for its whole life; getCoroutineContext always returns the constructor
 * argument.
 */
public final class ContextScope implements CoroutineScope2 {
   public final CoroutineContext2 context;

   public ContextScope(CoroutineContext2 context) {
      this.context = context;
   }

   @Override
   public final CoroutineContext2 getCoroutineContext() {
      return this.context;
   }

   @Override
   public final String toString() {
      return "CoroutineScope(coroutineContext=" + this.context + ")";
   }
}
