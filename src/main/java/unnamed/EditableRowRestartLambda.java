package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ConnectionScreenKt.IntRange;

/**
 * Recomposes one row of the row editor (ExtraKeys.EditableKeyRow) with the arguments it was drawn
 * with; kind 0 its empty-range exit, 1 the full one, the same call.
 */
public final class EditableRowRestartLambda implements Function2 {
    private final List keys;
    private final IntRange range;
    private final Function1 onMoveToLeading;
    private final Function1 onMoveToTrailing;
    private final Function1 onTransfer;
    private final Modifier modifier;
    private final SnapshotStateMap columnWidths;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public EditableRowRestartLambda(List keys, IntRange range, Function1 onMoveToLeading, Function1 onMoveToTrailing,
            Function1 onTransfer, Modifier modifier, SnapshotStateMap columnWidths, int changed, int defaults, byte kind) {
        this.keys = keys;
        this.range = range;
        this.onMoveToLeading = onMoveToLeading;
        this.onMoveToTrailing = onMoveToTrailing;
        this.onTransfer = onTransfer;
        this.modifier = modifier;
        this.columnWidths = columnWidths;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        ExtraKeys.EditableKeyRow(keys, range, onMoveToLeading, onMoveToTrailing, onTransfer, modifier, columnWidths,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
