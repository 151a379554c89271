/*
 * Callback that takes one value along with the continuation of a suspending caller.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Emitter {
    Object emit(Object value, Continuation continuation);
}
