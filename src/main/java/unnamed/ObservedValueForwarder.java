/*
 * Runs as a coroutine body that reads a Boolean from a Compose MutableState and passes it to a
 * callback, returning Unit. invoke builds a fresh instance through create, bound to the supplied
 * continuation, and immediately runs that instance's invokeSuspend with Unit. create copies the
 * callback, state and variant into the new instance. Both variant values take the same path, so
 * the byte only decides which variant the copy carries.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
public final class ObservedValueForwarder extends ContinuationImpl3 implements Function2 {
    public final byte variant;
    public final Function1 callback;
    public final MutableState state;

    public ObservedValueForwarder(Function1 function1, MutableState mutableState, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((ObservedValueForwarder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ObservedValueForwarder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ObservedValueForwarder(this.callback, this.state, continuation, (byte) 0);
            default:
                return new ObservedValueForwarder(this.callback, this.state, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                ResultChecks.throwOnFailure(obj);
                List list = ResultsScreens.colorPalette;
                // The state is read when the body runs, not when the instance was built, so the
                // callback gets the latest value. A value that is not a Boolean throws
                // ClassCastException.
                function1.invoke((Boolean) mutableState.getValue());
                return unit;
            default:
                ResultChecks.throwOnFailure(obj);
                function1.invoke((Boolean) mutableState.getValue());
                return unit;
        }
    }
}
