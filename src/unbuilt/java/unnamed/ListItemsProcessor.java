/*
 * Operation that reads a start index and a list of items from its arguments. For each item, it
 * calls the Applier's insertAt and then attachAt at the start index plus the item's position.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Applier;

public final class ListItemsProcessor extends AbstractOp {

    /**
     * Shared single instance; the operation keeps no state between runs.
     */
    public static final ListItemsProcessor INSTANCE = new ListItemsProcessor(0, 2, 1);

    public ListItemsProcessor(int ints, int objects, int kind) {
        super(ints, objects, kind);
    }

    @Override
    public final void execute(Canvas2 args, Applier applier, Buffer2 buffer, Cursor2 cursor, Scratch scratch) {
        int start = ((IntArg)args.getArg(0)).value;
        List items = (List)args.getArg(1);
        int size = items.size();

        // With start 3 and two items, the items go to indices 3 and 4 in list order, each inserted
        // before it is attached.
        for(int i = 0; i < size; ++i) {
            Object item = items.get(i);
            int index = start + i;
            applier.insertAt(index, item);
            applier.attachAt(index, item);
        }

    }
}
