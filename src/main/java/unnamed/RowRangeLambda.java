package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A key dragged across its row's navigation block in the row editor (ExtraKeys.KeyRows), handed the
 * key's index in the row: kinds 3 (first row) and 0 (second row) move a key out of the leading
 * segment to the row's end; kinds 1 (first row) and 2 (second row) move a key out of the trailing
 * segment to just before the navigation block (ExtraKeys.moveKey).
 */
public final class RowRangeLambda implements Function1 {
    private final List row;
    private final byte kind;

    public RowRangeLambda(List row, byte kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        boolean fromTrailing = kind == 1 || kind == 2;
        ExtraKeys.moveKey(row, row, (Integer) index, fromTrailing);
        return Unit.INSTANCE;
    }
}
