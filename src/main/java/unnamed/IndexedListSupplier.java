package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The iterator factory of Kotlin's withIndex() (kind 16, the connections screen's colours of the
 * distinct session profiles): a new iterator of the list each time the indexed view is walked.
 */
public final class IndexedListSupplier implements Function0 {
    public final Iterable source;
    public final byte kind;

    public IndexedListSupplier(Iterable source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return source.iterator();
    }
}
