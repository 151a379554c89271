/*
 * Base class for suspend lambdas that records a fixed arity. Its toString falls back to a
 * reflection-based lambda rendering while no completion is attached.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambdaBase extends ContinuationImpl3 implements HasArity {
    private final int arity;

    public SuspendLambdaBase(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        Reflection.factory.getClass();
        return ReflectionRenderer.renderLambdaToString(this);
    }
}
