package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row editor's reset button (ExtraKeys.KeyRows' ActionButtons, one kind for each of the three
 * places it stands: 0 after the keys, 1 in the trailing button row, 2 on the leading side): the
 * layout goes back to its defaults (onRestore) and the editor closes (onDismiss) without handing on
 * the edited rows.
 */
public final class RowActionLambda implements ValueProducer {
    private final ValueProducer onRestore;
    private final Function1 onRowsChange;
    private final List rows;
    private final ValueProducer onDismiss;
    private final byte kind;

    public RowActionLambda(ValueProducer onRestore, Function1 onRowsChange, List rows, ValueProducer onDismiss,
            byte kind) {
        this.onRestore = onRestore;
        this.onRowsChange = onRowsChange;
        this.rows = rows;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onRestore.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
