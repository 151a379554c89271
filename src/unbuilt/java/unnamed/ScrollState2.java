/*
 * Holds scroll state: three boolean Compose states that start false, a scrollMutex and a delta
 * receiver bound to this object. produce runs a scroll block in a coroutine body tagged 25. It
 * passes COROUTINE_SUSPENDED through unchanged and otherwise returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ScrollState2 implements ValueSource2 {
    public final ResultCallback3 owner;
    public final FlowKey deltaReceiver;
    public final FlowSource scrollMutex;
    public final MutableState scrollInProgress;
    public final MutableState canScrollForward;
    public final MutableState canScrollBackward;

    public ScrollState2(ResultCallback3 owner) {
        this.owner = owner;
        this.deltaReceiver = new FlowKey(this);
        this.scrollMutex = new FlowSource();
        Boolean initial = Boolean.FALSE;
        this.scrollInProgress = MutableStates.mutableStateOf(initial);
        this.canScrollForward = MutableStates.mutableStateOf(initial);
        this.canScrollBackward = MutableStates.mutableStateOf(initial);
    }

    @Override
    public final boolean isReady() {
        // Reports the scrollInProgress flag.
        return (Boolean) this.scrollInProgress.getValue();
    }

    @Override
    public final Object produce(ViewHolder holder, Function2 block, ContinuationImpl3 continuation) {
        Object result = CommonUtils.withScope(new SuspendCoroutineBody(this, holder, block, null, (byte) 25), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitHolder.INSTANCE;
    }

    @Override
    public final float scale(float value) {
        // Delegates to owner, whose result must be a Number, or the cast throws.
        return ((Number) this.owner.invoke(value)).floatValue();
    }
}
