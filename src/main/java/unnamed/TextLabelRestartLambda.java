package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of ExtraKeys.TextLabel with the captured arguments. */
public final class TextLabelRestartLambda implements Function2 {
    public final String text;
    public final int changed;
    public final int defaults;
    public final boolean emphasized;

    public TextLabelRestartLambda(String text, int changed, int defaults, boolean emphasized) {
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
        this.emphasized = emphasized;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ExtraKeys.TextLabel(text, emphasized, (Composer) composer, CacheUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
