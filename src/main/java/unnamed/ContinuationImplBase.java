package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Another name the code gives Kotlin's ContinuationImpl, the base of a suspend function's frame.
 */
public abstract class ContinuationImplBase extends ContinuationImpl3 {

    public ContinuationImplBase(Continuation<Object> completion) {
        super(completion);
    }
}
