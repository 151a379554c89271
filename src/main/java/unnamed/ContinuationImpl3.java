package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/**
 * The code's name for Kotlin's continuation base: the frames of suspend functions
 * ({@code super(completion)}, with {@code invokeSuspend}) and the suspend lambdas
 * ({@code super(arity, completion)}, with {@code create} and {@code invoke}), as
 * kotlin.coroutines.jvm.internal.SuspendLambda is. It implements FunctionBase raw, as the code's
 * lambdas implement the raw function interfaces.
 */
public abstract class ContinuationImpl3 extends ContinuationImpl implements FunctionBase, SuspendFunction, EffectBlock {
    private final int arity;

    /** A suspend function's frame: it takes no parameters of its own. */
    public ContinuationImpl3(Continuation<Object> completion) {
        this(0, completion);
    }

    public ContinuationImpl3(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public ContinuationImpl3(int arity) {
        this(arity, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // A lambda not yet bound to a completion describes itself; a running one names its frame.
        return getCompletion() == null ? Reflection.renderLambdaToString(this) : super.toString();
    }
}
