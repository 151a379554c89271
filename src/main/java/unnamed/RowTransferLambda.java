package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A key dragged from one row onto the other in the row editor (ExtraKeys.KeyRows), handed the key's
 * index in its row: kinds 0 (first to second) and 1 (second to first) come from a leading segment and
 * land before the other row's navigation block; kinds 2 (first to second) and 3 (second to first)
 * come from a trailing segment and land at the other row's end (ExtraKeys.moveKey).
 */
public final class RowTransferLambda implements Function1 {
    private final List source;
    private final List target;
    private final byte kind;

    public RowTransferLambda(List source, List target, byte kind) {
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        ExtraKeys.moveKey(source, target, (Integer) index, kind < 2);
        return Unit.INSTANCE;
    }
}
