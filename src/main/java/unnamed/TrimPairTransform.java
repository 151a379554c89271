/*
 * String callback that rewrites one row of a list of Pair2 values: it trims the incoming text,
 * puts it into the first or second slot of the pair at rowIndex, keeps the other slot, and hands
 * the resulting list to the stored callback. Each call returns the unit instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TrimPairTransform implements ResultCallback3 {
    // 0 edits the first element of the pair, anything else the second
    public final byte variant;
    public final ResultCallback3 callback;
    public final List pairs;
    public final int rowIndex;

    public TrimPairTransform(byte variant, int rowIndex, ResultCallback3 callback, List pairs) {
        this.variant = variant;
        this.callback = callback;
        this.pairs = pairs;
        this.rowIndex = rowIndex;
    }

    @Override
    public final Object invoke(Object input) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        byte variant = this.variant;
        int index = this.rowIndex;
        List list = this.pairs;
        ResultCallback3 resultCallback3 = this.callback;
        String text = (String) input;
        switch (variant) {
            case 0: {
                // A null input fails here before any list work, and rowIndex must be a valid
                // position in the list or get throws.
                text.getClass();
                ArrayList copy = UtilsKt.toArrayList(list);
                String trimmed = DimensionUtils.trim(text).toString();
                Object second = ((Pair2) copy.get(index)).second;
                // For example, with the pair ("a", "b") at rowIndex, this branch stores (trimmed
                // text, "b"), while the other branch would store ("a", trimmed text).
                copy.set(index, new Pair2(trimmed, second));
                resultCallback3.invoke(copy);
                return unitHolder;
            }
            default: {
                text.getClass();
                ArrayList copy = UtilsKt.toArrayList(list);
                Object first = ((Pair2) copy.get(index)).first;
                String trimmed = DimensionUtils.trim(text).toString();
                copy.set(index, new Pair2(first, trimmed));
                resultCallback3.invoke(copy);
                return unitHolder;
            }
        }
    }
}
