package unnamed;

import java.util.Iterator;

/** The code's names for kotlin.sequences' functions. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** Iterator.asSequence(): a sequence over the iterator, iterable once. */
    public static OnceSequence asSequence(Iterator iterator) {
        return new OnceSequence(iterator);
    }
}
