package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Removes a custom key (ExtraKeysBar, kind 17; the custom-keys dialog's remove action): the saved
 * custom keys lose it (onCustomKeysSave) and, where it stands on the bar, the layout's rows lose it
 * too (onConfigChange).
 */
public final class QuadLambda implements Function1 {
    public final ConfigHolder2 layout;
    public final List customKeys;
    public final Function1 onConfigChange;
    public final Function1 onCustomKeysSave;
    public final byte kind;

    public QuadLambda(ConfigHolder2 layout, List customKeys, Function1 onConfigChange, Function1 onCustomKeysSave,
            byte kind) {
        this.layout = layout;
        this.customKeys = customKeys;
        this.onConfigChange = onConfigChange;
        this.onCustomKeysSave = onCustomKeysSave;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        ArrayList kept = new ArrayList<>(customKeys);
        kept.remove(key);
        onCustomKeysSave.invoke(kept);
        boolean onBar = false;
        ArrayList newRows = new ArrayList<>();
        for (Object row : layout.rows) {
            ArrayList newRow = new ArrayList<>((List) row);
            onBar |= newRow.remove(key);
            newRows.add(newRow);
        }
        if (onBar) {
            onConfigChange.invoke(new ConfigHolder2(newRows));
        }
        return Unit.INSTANCE;
    }
}
