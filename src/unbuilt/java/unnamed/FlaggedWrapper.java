/*
 * Adds no behaviour of its own. It passes the context and flag to CoroutineBase and is typed as a
 * CoroutineHandle.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class FlaggedWrapper extends CoroutineBase implements CoroutineHandle {
    public FlaggedWrapper(CoroutineContext context, boolean flag) {
        super(context, flag);
    }
}
