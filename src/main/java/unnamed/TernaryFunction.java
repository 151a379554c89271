package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 as the code implements it: the implementations name their body b, which invoke hands
 * on to (as ValueProducer does for Function0).
 */
public interface TernaryFunction extends Function3<Object, Object, Object, Object> {
    Object b(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return b(first, second, third);
    }
}
