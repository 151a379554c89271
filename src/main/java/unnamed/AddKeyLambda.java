package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row editor's add-key dialog confirmed (ExtraKeys.KeyRows' AddKeyDialog): the new key goes to
 * the end of the last row (a first row when there is none), the dialog closes and onDialogEvent is
 * told so.
 */
public final class AddKeyLambda implements Function1 {
    private final Function1 onDialogEvent;
    private final List rows;
    private final MutableState dialogShown;

    public AddKeyLambda(Function1 onDialogEvent, List rows, MutableState dialogShown) {
        this.onDialogEvent = onDialogEvent;
        this.rows = rows;
        this.dialogShown = dialogShown;
    }

    @Override
    public Object invoke(Object key) {
        if (rows.isEmpty()) {
            rows.add(new SnapshotStateList());
        }
        ((List) rows.get(rows.size() - 1)).add(key);
        dialogShown.setValue(Boolean.FALSE);
        onDialogEvent.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
