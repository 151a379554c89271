package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's Sequence.toList() under the name the app's files use: the elements in a new ArrayList. */
public final class Iterables {
    private Iterables() {
    }

    public static ArrayList toList(Sequence sequence) {
        return (ArrayList) SequencesKt.toCollection(sequence, new ArrayList());
    }

    /** Kotlin's Iterator.asSequence(): the iterator's elements, read once. */
    public static Sequence asSequence(Iterator iterator) {
        return SequencesKt.asSequence(iterator);
    }
}
