/*
 * A ScopedJob built from a continuation and a coroutine context; its handleChildFailure override
 * returns false for every throwable.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineScopeImpl extends ScopedJob {
   public CoroutineScopeImpl(Continuation continuation, CoroutineContext coroutineContext2) {
      super(continuation, coroutineContext2);
   }

   @Override
   public final boolean handleChildFailure(Throwable th) {
      return false;
   }
}
