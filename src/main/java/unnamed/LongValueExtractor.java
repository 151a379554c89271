package unnamed;

import java.util.function.ToLongFunction;

/**
 * Adapts a ProotToolHandler to ToLongFunction: the result is cast to Number and narrowed to long,
 * so a non-Number throws ClassCastException.
 */
public final class LongValueExtractor implements ToLongFunction {
    public final ProotToolHandler selector;

    public LongValueExtractor(ProotToolHandler prootToolHandler) {
        this.selector = prootToolHandler;
    }

    @Override
    public final long applyAsLong(Object obj) {
        return ((Number) this.selector.invoke(obj)).longValue();
    }
}
