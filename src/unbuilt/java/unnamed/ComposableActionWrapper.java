package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableActionWrapper implements Function2 {
    public final ValueProducer $action;
    public final ComposableContent $content;
    public final long $duration;
    public final ViewModifier $modifier;
    public final ActionStyle $style;
    public final int $$changed;

    public ComposableActionWrapper(ValueProducer action, long j, ActionStyle style, ViewModifier modifier, ComposableContent content, int i) {
        this.$action = action;
        this.$duration = j;
        this.$style = style;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return UnitHolder.INSTANCE;
    }

    public final void invoke(Composer w, int i) {
        // Sets bit 0 of the stored flags before updating them. The incoming int is not used.
        int changed = AnimationDefaults.updateChangedFlags(this.$$changed | 1);
        // Arguments are passed in the same order the constructor took them.
        ByteUtils.ActionContent(this.$action, this.$duration, this.$style, this.$modifier, this.$content, w, changed);
    }
}
