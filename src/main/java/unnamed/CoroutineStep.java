/*
 * Declares a step awaited with a Kotlin continuation and resumed with a value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineStep {
    Object await(Continuation continuation);

    void resume(Object obj);
}
