package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's constrained-once sequence (Iterator.asSequence()): a sequence that may be iterated once. */
public final class OnceSequence implements Sequence {
    public final Sequence delegate;

    public OnceSequence(Iterator iterator) {
        this.delegate = SequencesKt.constrainOnce(SequencesKt.asSequence(iterator));
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
