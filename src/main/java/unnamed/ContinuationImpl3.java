package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The code's name for Kotlin's continuation base: the frames of suspend functions
 * ({@code super(completion)}, with {@code invokeSuspend}) and the suspend lambdas
 * ({@code super(arity, completion)}, with {@code create} and {@code invoke}).
 * Both are kotlin.coroutines.jvm.internal.SuspendLambda, which is a ContinuationImpl.
 */
public abstract class ContinuationImpl3 extends SuspendLambda {

    /** A suspend function's frame: it takes no parameters of its own. */
    public ContinuationImpl3(Continuation<Object> completion) {
        super(0, completion);
    }

    public ContinuationImpl3(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public ContinuationImpl3(int arity) {
        super(arity);
    }
}
