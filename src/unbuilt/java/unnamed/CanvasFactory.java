/*
 * A Flow that can make a derived Flow from a context, a capacity and an overflow policy.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface CanvasFactory
extends Flow {
    public Flow createChild(CoroutineContext context, int capacity, OverflowPolicy overflowPolicy);
}
