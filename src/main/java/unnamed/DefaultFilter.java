package unnamed;

import kotlin.jvm.functions.Function1;

/** Iterable::iterator, as Kotlin's Sequence.flatMap over iterables reads each item's results. */
public final class DefaultFilter implements Function1 {
    public static final DefaultFilter INSTANCE = new DefaultFilter();

    private DefaultFilter() {
    }

    @Override
    public Object invoke(Object items) {
        return ((Iterable) items).iterator();
    }
}
