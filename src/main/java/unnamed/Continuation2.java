package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Another name the code gives Kotlin's ContinuationImpl, the base of a suspend function's frame.
 */
public abstract class Continuation2 extends ContinuationImpl3 {

    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }
}
