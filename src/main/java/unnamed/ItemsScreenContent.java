package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs ItemsScreen with the captured arguments each time the composer calls it.
 */
public final class ItemsScreenContent implements Function2 {
    public final ValueProducer $onAdd;
    public final ValueProducer $onClear;
    public final ValueProducer $onCopy;
    public final ValueProducer $onDelete;
    public final ValueProducer $onEdit;
    public final ValueProducer $onExport;
    public final ValueProducer $onImport;
    public final ValueProducer $onMove;
    public final ValueProducer $onRefresh;
    public final ValueProducer $onShare;
    public final ResultCallback3 $onSelect;
    public final List $items;
    public final int $itemCount;

    /**
     * Takes itemCount first, unlike the field order. The trailing i2 is never stored.
     */
    public ItemsScreenContent(int i, ValueProducer onAdd, ValueProducer onEdit, ValueProducer onDelete, ValueProducer onMove, List list, ResultCallback3 onSelect, ValueProducer onCopy, ValueProducer onExport, ValueProducer onImport, ValueProducer onShare, ValueProducer onRefresh, ValueProducer onClear, int i2) {
        this.$itemCount = i;
        this.$onAdd = onAdd;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onMove = onMove;
        this.$items = list;
        this.$onSelect = onSelect;
        this.$onCopy = onCopy;
        this.$onExport = onExport;
        this.$onImport = onImport;
        this.$onShare = onShare;
        this.$onRefresh = onRefresh;
        this.$onClear = onClear;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a UiComposer and obj2 an Integer, or the casts throw. The result is always
        // UnitHolder.INSTANCE.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return UnitHolder.INSTANCE;
    }

    public final void invoke(Composer w, int i) {
        // The flags come from the constant 25009, and the incoming int is not used.
        int changed = AnimationDefaults.updateChangedFlags(25009);
        KeyScreensKt.ItemsScreen(this.$itemCount, this.$onAdd, this.$onEdit, this.$onDelete, this.$onMove, this.$items, this.$onSelect, this.$onCopy, this.$onExport, this.$onImport, this.$onShare, this.$onRefresh, this.$onClear, w, changed);
    }
}
