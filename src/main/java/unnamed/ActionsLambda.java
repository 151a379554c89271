package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The SSH keys' title bar's actions (kind 20; composer, changed flags): the key order's menu over
 * the order held by the vault list (KeyOrderMenuKt.keyOrderMenu).
 */
public final class ActionsLambda implements Function2 {
    public final KeyManagerViewModel viewModel;
    public final ValueHolder5 order;
    public final byte kind;

    public ActionsLambda(KeyManagerViewModel viewModel, ValueHolder5 order, byte kind) {
        this.viewModel = viewModel;
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        if (comp.shouldExecute((flags & 3) != 2, flags & 1)) {
            KeyOrderMenuKt.keyOrderMenu(this.viewModel, (OrderMode) this.order.getValue(), comp, 0);
        } else {
            comp.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
