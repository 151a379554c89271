/*
 * Turns a list of entries into a one-argument function. Given an integer position, it fetches the
 * entry there as a ScreenEntry and, when one comes back, hands it to the view model's
 * saveSelectedScreen; it always returns the shared unit instance. The same object also serves as a
 * value producer: both produce() and the no-argument invoke() return the held list itself.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

import java.util.List;

public final class IndexedItemConsumer implements ResultCallback3, ValueProducer, FunctionBase {
    /** A one-argument function (Kotlin's arity check would read the ValueProducer's Function0 first). */
    @Override
    public int getArity() {
        return 1;
    }

    public final byte mode;
    public final List items;
    public final ConnectionsViewModel2 consumer;

    public IndexedItemConsumer(List list, ConnectionsViewModel2 consumer, byte mode) {
        this.mode = mode;
        this.items = list;
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object index) {
        byte mode = this.mode;
        UnitHolder unit = UnitHolder.INSTANCE;
        final ConnectionsViewModel2 viewModel = this.consumer;
        List items = this.items;
        // The argument must be an Integer; any other type fails this cast with a
        // ClassCastException before the list is read.
        int position = (Integer) index;
        switch (mode) {
            case 0:
                ScreenEntry screenEntry = (ScreenEntry) CollectionUtils.getOrNull(position, items);
                // A null from getOrNull skips the save, and the unit value is still returned.
                if (screenEntry != null) {
                    viewModel.saveSelectedScreen(screenEntry);
                }
                return unit;
            default:
                ScreenEntry screenEntry2 = (ScreenEntry) CollectionUtils.getOrNull(position, items);
                if (screenEntry2 != null) {
                    viewModel.saveSelectedScreen(screenEntry2);
                }
                return unit;
        }
    }

    /** Without an index: the entries it picks from (the pager's pages hold it as a ValueProducer). */
    @Override
    public final Object produce() {
        return this.items;
    }

    @Override
    public final Object invoke() {
        return produce();
    }
}
