package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * KeyInfoRow's restart block: composes it again with the same arguments, the caller's flags and its default bits.
 */
public final class ComposeRoutes implements kotlin.jvm.functions.Function2 {
    public final String height;
    public final boolean color;
    public final ValueProducer iconKind;
    public final Function2 trailing;
    public final int changed;
    public final int defaults;

    public ComposeRoutes(String height, boolean color, ValueProducer iconKind, Function2 trailing, int changed, int defaults) {
        this.height = height;
        this.color = color;
        this.iconKind = iconKind;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.KeyInfoRow(this.height, this.color, this.iconKind, this.trailing, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
