package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

/**
 * Kind 12: the SSH keys' sort menu's items (KeyScreensKt.StatusPanel's dropdown content): manual
 * order, by name and by age, each a KeyScreensKt.BuildOptionRow that hands the picked order to the
 * menu's callback; the name and age items are labelled with the direction the current order has.
 */
public final class Composable2 implements Function3 {
    public final byte kind;
    public final OrderMode current;
    public final ResultCallback3 onPick;
    public final MutableState expanded;

    public Composable2(OrderMode current, ResultCallback3 onPick, MutableState expanded, byte kind) {
        this.kind = kind;
        this.current = current;
        this.onPick = onPick;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            KeyScreensKt.BuildOptionRow(onPick, OrderMode.MANUAL, expanded, R.string.key_order_manual, current, composer);
            KeyScreensKt.BuildOptionRow(onPick, OrderMode.LABEL_ASC, expanded,
                    current == OrderMode.LABEL_DESC ? R.string.key_order_name_desc : R.string.key_order_name_asc, current, composer);
            KeyScreensKt.BuildOptionRow(onPick, OrderMode.NEWEST_FIRST, expanded,
                    current == OrderMode.OLDEST_FIRST ? R.string.key_order_oldest : R.string.key_order_newest, current, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
