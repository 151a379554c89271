package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The code's name for kotlin.sequences' Sequence.toList(). */
public final class SequenceCollector {
    private SequenceCollector() {
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
