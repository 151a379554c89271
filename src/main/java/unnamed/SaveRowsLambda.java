package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The row editor's back action (ExtraKeys.KeyRows, kind 1): the edited rows are saved and the editor closes. */
public final class SaveRowsLambda implements ValueProducer {
    private final Function1 onRowsChange;
    private final List rows;
    private final ValueProducer onDismiss;
    private final byte kind;

    public SaveRowsLambda(Function1 onRowsChange, List rows, ValueProducer onDismiss, byte kind) {
        this.onRowsChange = onRowsChange;
        this.rows = rows;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ExtraKeys.saveRows(onRowsChange, rows, onDismiss);
        return Unit.INSTANCE;
    }
}
