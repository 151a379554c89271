package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An attachment row's remove button (kind 2): hands the row's index to the form's remove callback. */
public final class ItemRemoveAction implements ValueProducer {
    public final Function1 onRemove;
    public final int index;
    public final byte kind;

    public ItemRemoveAction(Function1 onRemove, int index, byte kind) {
        this.onRemove = onRemove;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onRemove.invoke(this.index);
        return Unit.INSTANCE;
    }
}
