package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Another name the code gives Kotlin's ContinuationImpl, the base of a suspend function's frame.
 */
public abstract class ContinuationFrame extends ContinuationImpl3 {

    public ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }
}
