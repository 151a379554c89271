/*
 * Compose function that casts its first argument to a Composer and ignores the second. Variant 0
 * calls ComposeNetworkUi.showRetryCounts, 1 showTimerPresets, 2 showEmptyList, and any other value
 * showIntervalOptions. Each call passes the stored value, action and callback, and returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker2 implements Function2 {
    public final byte variant;
    public final int value;
    public final ValueProducer action;
    public final ResultCallback3 callback;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; any other object throws ClassCastException here.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // The changed-flags argument is always derived from the constant 49 through
                // AnimationDefaults.updateChangedFlags, in every branch.
                ComposeNetworkUi.showRetryCounts(this.value, this.action, this.callback, composer, AnimationDefaults.updateChangedFlags(49));
                return UnitHolder.INSTANCE;
            case 1:
                ComposeNetworkUi.showTimerPresets(this.value, this.action, this.callback, composer, AnimationDefaults.updateChangedFlags(49));
                return UnitHolder.INSTANCE;
            case 2:
                ComposeNetworkUi.showEmptyList(this.value, this.action, this.callback, composer, AnimationDefaults.updateChangedFlags(49));
                return UnitHolder.INSTANCE;
            default:
                ComposeNetworkUi.showIntervalOptions(this.value, this.action, this.callback, composer, AnimationDefaults.updateChangedFlags(49));
                return UnitHolder.INSTANCE;
        }
    }

    public DispatchInvoker2(int value, ValueProducer valueProducer, ResultCallback3 resultCallback3, int flags, byte variant) {
        this.variant = variant;
        this.value = value;
        this.action = valueProducer;
        this.callback = resultCallback3;
    }
}
