/*
 * Declares a continuation-passing execute, a predicate on throwables and a wrap of a success
 * value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultHandler2 {
    Object execute(Continuation next, Object param);
    boolean isRecoverable(Throwable throwable);
    Object wrap(Object success);
}
