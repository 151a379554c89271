package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence functions under the name the app's files use. */
public final class Collections2 {
    private Collections2() {
    }

    public static List toList(kotlin.sequences.Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    /** Sequence.asSequence() over a sequence that can be read once: it may be iterated once only. */
    public static LazySequence asSequence(kotlin.sequences.Sequence sequence) {
        return new LazySequence(SequencesKt.constrainOnce(sequence));
    }

    public static kotlin.sequences.Sequence map(kotlin.sequences.Sequence sequence, Function1 transform) {
        return SequencesKt.map(sequence, transform);
    }

    public static Set toSet(kotlin.sequences.Sequence sequence) {
        return SequencesKt.toSet(sequence);
    }
}
