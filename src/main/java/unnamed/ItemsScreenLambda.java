package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;

/**
 * ItemsScreen's restart block: composes it again with the same arguments and the caller's flags.
 */
public final class ItemsScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int itemCount;
    public final ValueProducer onImportClick;
    public final ValueProducer onGenerateClick;
    public final ValueProducer onFilterClick;
    public final ValueProducer headerText;
    public final List subtitle;
    public final ResultCallback3 emptyText;
    public final ValueProducer onItemClick;
    public final ValueProducer onDeleteItem;
    public final ValueProducer onMoveToDisk;
    public final ValueProducer onToggleAutoStart;
    public final ValueProducer labelRes;
    public final ValueProducer onFileManagerClick;
    public final int changed;

    public ItemsScreenLambda(int itemCount, ValueProducer onImportClick, ValueProducer onGenerateClick, ValueProducer onFilterClick, ValueProducer headerText, List subtitle, ResultCallback3 emptyText, ValueProducer onItemClick, ValueProducer onDeleteItem, ValueProducer onMoveToDisk, ValueProducer onToggleAutoStart, ValueProducer labelRes, ValueProducer onFileManagerClick, int changed) {
        this.itemCount = itemCount;
        this.onImportClick = onImportClick;
        this.onGenerateClick = onGenerateClick;
        this.onFilterClick = onFilterClick;
        this.headerText = headerText;
        this.subtitle = subtitle;
        this.emptyText = emptyText;
        this.onItemClick = onItemClick;
        this.onDeleteItem = onDeleteItem;
        this.onMoveToDisk = onMoveToDisk;
        this.onToggleAutoStart = onToggleAutoStart;
        this.labelRes = labelRes;
        this.onFileManagerClick = onFileManagerClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        KeyScreensKt.ItemsScreen(this.itemCount, this.onImportClick, this.onGenerateClick, this.onFilterClick, this.headerText, this.subtitle, this.emptyText, this.onItemClick, this.onDeleteItem, this.onMoveToDisk, this.onToggleAutoStart, this.labelRes, this.onFileManagerClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
