package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Continuation interface.
 *
 * It is a callback to be called when the computation completes.
 *
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
   /**
    * The context of the coroutine that corresponds to this continuation.
    */
   CoroutineContext getContext();

   /**
    * Resumes the execution of the corresponding coroutine so that the [result] is
    * the return value of the last suspension point.
    */
   void resumeWith(Object result);
}
