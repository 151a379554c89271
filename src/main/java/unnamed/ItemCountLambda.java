package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * ItemCountHeader's restart block: composes it again with the same arguments and the caller's flags.
 */
public final class ItemCountLambda implements kotlin.jvm.functions.Function2 {
    public final int itemCount;
    public final ValueProducer total;
    public final ValueProducer filter;
    public final ValueProducer onClearFilter;
    public final int changed;

    public ItemCountLambda(int itemCount, ValueProducer total, ValueProducer filter, ValueProducer onClearFilter, int changed) {
        this.itemCount = itemCount;
        this.total = total;
        this.filter = filter;
        this.onClearFilter = onClearFilter;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.ItemCountHeader(this.itemCount, this.total, this.filter, this.onClearFilter, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
