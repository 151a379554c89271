/*
 * Implements five three-argument suspend lambdas, told apart by kind. When invoked, each one casts
 * its receiver and value to the types its kind expects. It then starts a new instance bound to the
 * given completion and runs that instance's body at once with Unit. Every body only rethrows a
 * failure carried in its result and then returns Unit, so invoke returns Unit for all kinds.
 */
package unnamed;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class LambdaInvoker extends ContinuationImpl3 implements TriFunction {

    /**
     * Chooses both the argument types invoke expects and the body invokeSuspend runs; every value
     * above 3 uses the last branch, which re-creates the lambda with kind 4.
     */
    public final byte kind;

    public LambdaInvoker(int arity, Continuation nf, byte kind) {
        super(arity, nf);
        this.kind = kind;
    }

    /**
     * A cast throws ClassCastException when an argument does not match the kind, for example a
     * receiver that is not a List for kinds 2 and 3; kinds 0 and 4 unpack value through
     * Offset.from.
     */
    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) receiver;
                long position = Offset.from(value).packedXY;
                Continuation completion = (Continuation) continuation;

                // Each call runs on a new instance of arity 3, so no state from this instance
                // carries over.
                new LambdaInvoker(3, completion, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) receiver;
                float amount = ((Number) value).floatValue();
                Continuation completion = (Continuation) continuation;

                new LambdaInvoker(3, completion, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                List items = (List) receiver;
                long number = ((Number) value).longValue();
                Continuation completion = (Continuation) continuation;

                new LambdaInvoker(3, completion, (byte) 2).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                List items = (List) receiver;
                long number = ((Number) value).longValue();
                Continuation completion = (Continuation) continuation;

                new LambdaInvoker(3, completion, (byte) 3).invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendingDensity density = (SuspendingDensity) receiver;
                long position = Offset.from(value).packedXY;
                Continuation completion = (Continuation) continuation;

                new LambdaInvoker(3, completion, (byte) 4).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // Rethrows a failure carried in result; nothing else happens before Unit is
                // returned.
                AppUtils2.throwIfError(result);

                return UnitHolder.INSTANCE;
            case 1:
                AppUtils2.throwIfError(result);

                return UnitHolder.INSTANCE;
            case 2:
                AppUtils2.throwIfError(result);

                return UnitHolder.INSTANCE;
            case 3:
                AppUtils2.throwIfError(result);

                return UnitHolder.INSTANCE;
            default:
                AppUtils2.throwIfError(result);

                return UnitHolder.INSTANCE;
        }
    }
}
