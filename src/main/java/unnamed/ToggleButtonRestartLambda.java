package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of ExtraKeys.ToggleKeyButton with the captured arguments. */
public final class ToggleButtonRestartLambda implements Function2 {
    public final String label;
    public final boolean active;
    public final boolean highlighted;
    public final ValueProducer onClick;
    public final int changed;
    public final int defaults;

    public ToggleButtonRestartLambda(String label, boolean active, boolean highlighted, ValueProducer onClick, int changed,
            int defaults) {
        this.label = label;
        this.active = active;
        this.highlighted = highlighted;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ExtraKeys.ToggleKeyButton(label, active, highlighted, onClick, (Composer) composer,
                CacheUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
