package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart of ExtraKeys.KeyButton with the captured arguments. */
public final class KeyButtonRestartLambda implements Function2 {
    public final ValueProducer onClick;
    public final Modifier modifier;
    public final boolean active;
    public final boolean repeatable;
    public final boolean bordered;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public KeyButtonRestartLambda(ValueProducer onClick, Modifier modifier, boolean active, boolean repeatable,
            boolean bordered, ComposableLambda content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.active = active;
        this.repeatable = repeatable;
        this.bordered = bordered;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ExtraKeys.KeyButton(onClick, modifier, active, repeatable, bordered, content, (Composer) composer,
                CacheUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
