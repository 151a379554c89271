/*
 * Function taking an Integer that forwards it, with two snapshot lists, to ExtraKeys.moveItem and
 * returns Unit. The variant byte only decides the boolean flag passed along.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RangeSetter implements Function1 {
    public final byte variant;
    public final SnapshotStateList first;
    public final SnapshotStateList second;

    public RangeSetter(SnapshotStateList first, SnapshotStateList second, byte b) {
        this.variant = b;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here on unboxing.
        int intValue = (Integer) obj;
        Unit unit = Unit.INSTANCE;
        SnapshotStateList second = this.second;
        SnapshotStateList first = this.first;
        // Variants 0 and 1 pass true; variant 2 and every other value, including negative bytes,
        // pass false.
        switch (this.variant) {
            case 0:
                ExtraKeys.moveItem(first, second, intValue, true);
                break;
            case 1:
                ExtraKeys.moveItem(first, second, intValue, true);
                break;
            case 2:
                ExtraKeys.moveItem(first, second, intValue, false);
                break;
            default:
                ExtraKeys.moveItem(first, second, intValue, false);
                break;
        }
        return unit;
    }
}
