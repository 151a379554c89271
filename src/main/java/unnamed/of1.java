package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The shrunk name of Kotlin's ContinuationImpl, the base of a suspend function's frame.
 */
public abstract class of1 extends ContinuationImpl3 {

    public of1(Continuation<Object> completion) {
        super(completion);
    }
}
