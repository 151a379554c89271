package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ExtraKeys.DraggableKeyCell's two lambdas: built with the entry alone, the cell's content (the
 * entry's label: a built-in key's or a custom key's); built with the changed flags, its restart.
 */
public final class KeyCellLambda implements Function2 {
    private final ExtraKeys.KeyEntry entry;
    private final int changed;
    private final boolean restart;

    public KeyCellLambda(ExtraKeys.KeyEntry entry) {
        this.entry = entry;
        this.changed = 0;
        this.restart = false;
    }

    public KeyCellLambda(ExtraKeys.KeyEntry entry, int changed) {
        this.entry = entry;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        Composer comp = (Composer) composer;
        if (restart) {
            ExtraKeys.DraggableKeyCell(entry, comp, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        if (comp.shouldExecute((((Integer) force) & 3) != 2, ((Integer) force) & 1)) {
            String label = entry instanceof KeyItemEntry ? ((KeyItemEntry) entry).key.label
                    : ((ComposeContent) entry).label;
            ExtraKeys.TextLabel(label, false, comp, 0, 0);
        } else {
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
