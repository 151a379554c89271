package unnamed;

import java.util.Iterator;

/**
 * A lazy source chosen by kind. Only the kinds whose callers are in the build are here.
 * Kind 1: the given list as a Kotlin sequence (the Connections widget's saved profiles).
 */
public final class ByteSource2 implements kotlin.sequences.Sequence {
    public final Object source;
    public final byte kind;

    public ByteSource2(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return ((Iterable) this.source).iterator();
    }
}
