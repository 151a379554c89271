package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** An empty, read-only set under the name the step-CA view model starts its set with. */
public final class NoElements extends AbstractSet {
    public static final NoElements INSTANCE = new NoElements();

    private NoElements() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
