/*
 * One pointer-input handler class serves five gesture jobs, chosen by kind. Each branch casts
 * first and second to the types its job needs, builds the job and runs it through a scope helper.
 * If the helper suspends, the suspension marker is returned so the caller's coroutine waits;
 * otherwise Unit is returned.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputDispatcher implements PointerInputEventHandler {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must match the types that kind expects, or invoke throws
     * ClassCastException.
     */
    public PointerInputDispatcher(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        byte b = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Kinds 0 to 3 have their own branches; 4 and any other value go to the default branch.
        switch (b) {
            case 0:
                // Kind 0 runs a text-selection job through CommonUtils.withScope instead of
                // runWithContext.
                Object withScope = CommonUtils.withScope(new SuspendJob(scope, (StreamCallbacks) obj2, (TextFieldSelectionManager) obj, (Continuation) null, (byte) 1), continuation);
                return withScope == coroutineSingletons ? withScope : unitHolder;
            case 1:
                Object runWithContext = AndroidHelpers.runWithContext(scope, new DispatchJob((String) obj2, (MultiAction) obj, (Continuation) null, (byte) 0), continuation);
                return runWithContext == coroutineSingletons ? runWithContext : unitHolder;
            case 2:
                Object runWithContext2 = AndroidHelpers.runWithContext(scope, new ProgressCoroutine((ResultCallback3) obj2, (ValueProducer) obj, (Continuation) null), continuation);
                return runWithContext2 == coroutineSingletons ? runWithContext2 : unitHolder;
            case 3:
                // Kinds 1 and 3 both build a DispatchJob, but with different argument types and
                // job codes 0 and 3.
                Object runWithContext3 = AndroidHelpers.runWithContext(scope, new DispatchJob((Session2) obj2, (SessionOptions) obj, (Continuation) null, (byte) 3), continuation);
                return runWithContext3 == coroutineSingletons ? runWithContext3 : unitHolder;
            default:
                // The default branch launches a DispatchLambda2 over the connection and the
                // mutable state through TypefaceCompatBase.launchInScope.
                Object launchInScope = TypefaceCompatBase.launchInScope(scope, new DispatchLambda2((ConnectionWrapper) obj2, (MutableState) obj, (byte) 4), continuation);
                return launchInScope == coroutineSingletons ? launchInScope : unitHolder;
        }
    }
}
