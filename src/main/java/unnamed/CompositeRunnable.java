/*
 * Runs a key submission and then a follow-up action when produced: submitKeys receives second,
 * items and last, then first is produced, and Unit is returned.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompositeRunnable implements ValueProducer {
    public final byte tag;
    public final ValueProducer first;
    public final Function1 second;
    public final List items;
    public final ValueProducer last;

    public CompositeRunnable(ValueProducer first, Function1 second, List items, ValueProducer last, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.items = items;
        this.last = last;
    }

    @Override
    public final Object produce() {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        ValueProducer last = this.last;
        List items = this.items;
        Function1 second = this.second;
        ValueProducer first = this.first;
        // Every tag value, including values other than 0 and 1, takes the same two steps in the
        // same order, so submitKeys always finishes before first runs.
        switch (tag) {
            case 0: {
                ExtraKeys.submitKeys(second, items, last);
                first.produce();
                return unit;
            }
            case 1: {
                ExtraKeys.submitKeys(second, items, last);
                first.produce();
                return unit;
            }
            default: {
                ExtraKeys.submitKeys(second, items, last);
                first.produce();
                return unit;
            }
        }
    }
}
