package unnamed;

import kotlin.Unit;

/**
 * A tap in a settings dialog's radio list (ItemListContent): a row's click (kinds 1 and 3) or its
 * radio button's (kinds 2 and 4) picks the row's value. (ItemListContent names it ItemCallback,
 * the name of another class, the list item callback.)
 */
public final class ItemPickCallback implements ValueProducer {
    public final int value;
    public final IndexHolder holder;
    public final byte kind;

    public ItemPickCallback(int value, IndexHolder holder, byte kind) {
        this.value = value;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.holder.setIntValue(this.value);
        return Unit.INSTANCE;
    }
}
