/*
 * Instruction that pushes the ValueProducer in object slot 0 of the instruction onto the writer's
 * stack.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class ItemSlotAction extends AbstractOp {
    /**
     * Shared instance, built with the values 0, 1 and 1 for AbstractOp's constructor.
     */
    public static final ItemSlotAction DEFAULT = new ItemSlotAction(0, 1, 1);

    public ItemSlotAction(int continuation, int stackSize, int pos) {
        super(continuation, stackSize, pos);
    }

    @Override
    public final void applyItem(ByteSink instruction, Applier applier, Buffer2 compiled, Cursor2 writer, Scratch scratch) {
        ((MutableVector) writer.stack).add((ValueProducer) instruction.getObject(0));
    }
}
