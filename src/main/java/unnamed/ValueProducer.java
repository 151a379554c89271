package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a value on demand; produce takes no arguments.
 */
public interface ValueProducer extends Callable2, Function0, LabeledFunction {
    default Object produce() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return produce();
    }

    /** The value, as the RDP audio worker takes its player. */
    default Object get() {
        return invoke();
    }
}
