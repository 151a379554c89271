package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.functions.Function1;

/**
 * The row editor's done button (ExtraKeys.KeyRows: kind 0 on the stacked rows, 1-3 the toggle
 * slot of the split layouts): a reference to ExtraKeys.saveRows, so the edited rows are handed on
 * and the editor closes.
 */
public final class RowEditLambda extends FunctionRef implements ValueProducer {
    private final Function1 onRowsChange;
    private final List rows;
    private final ValueProducer onDismiss;
    private final byte kind;

    public RowEditLambda(Function1 onRowsChange, List rows, ValueProducer onDismiss, byte kind) {
        super(0, CallableReference.NO_RECEIVER, ExtraKeys.class, "saveRows",
                "saveRows(Lkotlin/jvm/functions/Function1;Ljava/util/List;Lunnamed/ValueProducer;)V", 0);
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
