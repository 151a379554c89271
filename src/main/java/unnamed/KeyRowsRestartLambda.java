package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the toolbar's row editor (ExtraKeys.KeyRows) with the arguments it was drawn with; kinds
 * 0-2 are its three exits (split rows, no rows, stacked rows), all the same call.
 */
public final class KeyRowsRestartLambda implements Function2 {
    private final ConfigHolder2 config;
    private final Function1 onRowsChange;
    private final ValueProducer onDismiss;
    private final ValueProducer onRestore;
    private final boolean selected;
    private final DetailEvent side;
    private final Function1 onDialogEvent;
    private final int changed;
    private final byte kind;

    public KeyRowsRestartLambda(ConfigHolder2 config, Function1 onRowsChange, ValueProducer onDismiss,
            ValueProducer onRestore, boolean selected, DetailEvent side, Function1 onDialogEvent, int changed, byte kind) {
        this.config = config;
        this.onRowsChange = onRowsChange;
        this.onDismiss = onDismiss;
        this.onRestore = onRestore;
        this.selected = selected;
        this.side = side;
        this.onDialogEvent = onDialogEvent;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ExtraKeys.KeyRows(config, onRowsChange, onDismiss, onRestore, selected, side, onDialogEvent, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
