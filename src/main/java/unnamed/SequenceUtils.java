package unnamed;

import java.util.Iterator;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.sequences helpers under the name the code calls them by. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** Iterator.asSequence(): a sequence that may be iterated once. */
    public static Sequence asSequence(Iterator iterator) {
        return new OnceSequence(SequencesKt.asSequence(iterator));
    }

    public static Set toSet(Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
