package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The toolbar's key-list action (ExtraKeysBar, kind 20; the custom-keys dialog's confirm calls it
 * with the chosen key): puts the key at the end of the bar's last row and hands the new layout to
 * onConfigChange. A key already on the bar leaves the layout as it is.
 */
public final class KeyListLambda implements Function1 {
    public final ConfigHolder2 layout;
    public final Function1 onConfigChange;
    public final byte kind;

    public KeyListLambda(ConfigHolder2 layout, Function1 onConfigChange, byte kind) {
        this.layout = layout;
        this.onConfigChange = onConfigChange;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        List rows = layout.rows;
        for (Object row : rows) {
            if (((List) row).contains(key)) {
                return Unit.INSTANCE;
            }
        }
        ArrayList newRows = new ArrayList<>(rows);
        if (newRows.isEmpty()) {
            newRows.add(new ArrayList<>());
        }
        int last = newRows.size() - 1;
        ArrayList lastRow = new ArrayList<>((List) newRows.get(last));
        lastRow.add(key);
        newRows.set(last, lastRow);
        onConfigChange.invoke(new ConfigHolder2(newRows));
        return Unit.INSTANCE;
    }
}
