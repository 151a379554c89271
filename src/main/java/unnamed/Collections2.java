package unnamed;

import java.util.List;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence functions under the name the app's files use. */
public final class Collections2 {
    private Collections2() {
    }

    public static List toList(kotlin.sequences.Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
