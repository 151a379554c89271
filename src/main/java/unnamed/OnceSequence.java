package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** kotlin's constrained-once sequence (Iterator.asSequence()) under the name the code casts to. */
public final class OnceSequence implements Sequence {
    private final Sequence delegate;

    public OnceSequence(Sequence delegate) {
        this.delegate = delegate;
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }
}
