package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** Kotlin's Enumeration.asSequence(): the enumeration's elements as a sequence, read once. */
public final class EnumerationAdapter implements Sequence {
    public final Enumeration enumeration;

    public EnumerationAdapter(Enumeration enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public final Iterator iterator() {
        return CollectionsKt.iterator(this.enumeration);
    }
}
